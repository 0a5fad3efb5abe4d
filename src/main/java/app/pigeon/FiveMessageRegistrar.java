/*
 * Holds a singleton ValueEncoder whose only action is to refuse encoding. Its static block freezes
 * one annotation map for each of the field tags 1 to 5, all with default number encoding. Calls to
 * encode always throw.
 */
package app.pigeon;

import encoding.ValueEncoder;
import app.webview.callbacks.Messages;

public final class FiveMessageRegistrar implements ValueEncoder {
    /**
     * One instance serves all callers because the class holds no fields besides this one.
     */
    public static final FiveMessageRegistrar INSTANCE = new FiveMessageRegistrar();

    static {
        // Runs once, at class initialisation, in tag order 1 through 5.
        Messages.freeze(
                Messages.annotationMap(EncodedField.class, new FieldTag(1, NumberEncoding.DEFAULT))
        );
        Messages.freeze(
                Messages.annotationMap(EncodedField.class, new FieldTag(2, NumberEncoding.DEFAULT))
        );
        Messages.freeze(
                Messages.annotationMap(EncodedField.class, new FieldTag(3, NumberEncoding.DEFAULT))
        );
        Messages.freeze(
                Messages.annotationMap(EncodedField.class, new FieldTag(4, NumberEncoding.DEFAULT))
        );
        Messages.freeze(
                Messages.annotationMap(EncodedField.class, new FieldTag(5, NumberEncoding.DEFAULT))
        );
    }

    @Override
    public final void encode(Object value, Object context) {
        // The context argument is ignored; the thrown exception is built from value alone.
        throw Messages.unsupported(value);
    }
}
