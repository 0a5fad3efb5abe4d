/*
 * Singleton ValueEncoder that freezes annotation maps for field tags 1 to 3 with default number
 * encoding when loaded, and throws on every encode call.
 */
package app.pigeon;

import encoding.ValueEncoder;
import app.webview.callbacks.Messages;

public final class ThreeMessageCodecRegistrar implements ValueEncoder {
    /**
     * Only instance, shared by all callers.
     */
    public static final ThreeMessageCodecRegistrar INSTANCE = new ThreeMessageCodecRegistrar();

    static {
        // Maps for tags 1, 2 and 3 are built in that order.
        Messages.freeze(
                Messages.annotationMap(EncodedField.class, new FieldTag(1, NumberEncoding.DEFAULT))
        );
        Messages.freeze(
                Messages.annotationMap(EncodedField.class, new FieldTag(2, NumberEncoding.DEFAULT))
        );
        Messages.freeze(
                Messages.annotationMap(EncodedField.class, new FieldTag(3, NumberEncoding.DEFAULT))
        );
    }

    @Override
    public final void encode(Object value, Object context) {
        // Always throws the exception Messages.unsupported builds for the value.
        throw Messages.unsupported(value);
    }
}
