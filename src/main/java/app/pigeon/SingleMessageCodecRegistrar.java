/*
 * Singleton ValueEncoder that freezes one annotation map, for field tag 1 with default number
 * encoding, and rejects every value.
 */
package app.pigeon;

import encoding.ValueEncoder;
import app.webview.callbacks.Messages;

public final class SingleMessageCodecRegistrar implements ValueEncoder {
    /**
     * Sole instance, reused by every caller.
     */
    public static final SingleMessageCodecRegistrar INSTANCE = new SingleMessageCodecRegistrar();

    static {
        Messages.freeze(
                Messages.annotationMap(EncodedField.class, new FieldTag(1, NumberEncoding.DEFAULT))
        );
    }

    @Override
    public final void encode(Object value, Object context) {
        // Always throws, built from the value; context is never read.
        throw Messages.unsupported(value);
    }
}
