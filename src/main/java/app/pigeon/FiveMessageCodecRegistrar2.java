/*
 * Another stateless ValueEncoder singleton that rejects all input. Loading the class builds and
 * freezes annotation maps for field tags 1 to 5 with default number encoding. encode never returns
 * normally.
 */
package app.pigeon;

import encoding.ValueEncoder;
import app.webview.callbacks.Messages;

public final class FiveMessageCodecRegistrar2 implements ValueEncoder {
    /**
     * Shared instance, created once when the class initialises.
     */
    public static final FiveMessageCodecRegistrar2 INSTANCE = new FiveMessageCodecRegistrar2();

    static {
        // Five maps in all, tags 1 to 5, each frozen as soon as it is created.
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
        // Any value, including null, is handed to Messages.unsupported and the result is thrown.
        throw Messages.unsupported(value);
    }
}
