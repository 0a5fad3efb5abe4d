/*
 * Provides a ValueEncoder singleton that builds frozen annotation maps for field tags 1 and 2 and
 * refuses all encoding.
 */
package app.pigeon;

import encoding.ValueEncoder;
import app.webview.callbacks.Messages;

public final class TwoMessageCodecRegistrar3 implements ValueEncoder {
    /**
     * The one shared instance of this class.
     */
    public static final TwoMessageCodecRegistrar3 INSTANCE = new TwoMessageCodecRegistrar3();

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
        // Throws whatever value and context are passed in.
        throw Messages.unsupported(value);
    }
}
