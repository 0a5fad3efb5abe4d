/*
 * Singleton ValueEncoder that rejects every value. Class loading freezes annotation maps for field
 * tags 1 through 4 with default number encoding.
 */
package app.pigeon;

import encoding.ValueEncoder;
import app.webview.callbacks.Messages;

public final class FourMessageCodecRegistrar implements ValueEncoder {
    /**
     * The only instance; the class carries no other state.
     */
    public static final FourMessageCodecRegistrar INSTANCE = new FourMessageCodecRegistrar();

    static {
        // Four tags, 1 to 4, built in order and each frozen straight away.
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
    }

    @Override
    public final void encode(Object value, Object context) {
        // Always throws the exception from Messages.unsupported for the given value.
        throw Messages.unsupported(value);
    }
}
