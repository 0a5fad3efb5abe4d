/*
 * Singleton ValueEncoder with two frozen annotation maps, tags 1 and 2 with default number
 * encoding, whose encode rejects every value.
 */
package app.pigeon;

import encoding.ValueEncoder;
import app.webview.callbacks.Messages;

public final class TwoMessageCodecRegistrar implements ValueEncoder {
    /**
     * Shared instance with no state of its own.
     */
    public static final TwoMessageCodecRegistrar INSTANCE = new TwoMessageCodecRegistrar();

    static {
        Messages.freeze(
                Messages.annotationMap(EncodedField.class, new FieldTag(1, NumberEncoding.DEFAULT))
        );
        Messages.freeze(
                Messages.annotationMap(EncodedField.class, new FieldTag(2, NumberEncoding.DEFAULT))
        );
    }

    @Override
    public final void encode(Object value, Object context) {
        // Never encodes; always throws for the given value.
        throw Messages.unsupported(value);
    }
}
