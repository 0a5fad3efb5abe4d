/*
 * Stateless ValueEncoder singleton that freezes annotation maps for tags 1 and 2 at load time and
 * throws on any encode call.
 */
package app.pigeon;

import encoding.ValueEncoder;
import app.webview.callbacks.Messages;

public final class TwoMessageCodecRegistrar2 implements ValueEncoder {
    /**
     * Single instance, built when the class initialises.
     */
    public static final TwoMessageCodecRegistrar2 INSTANCE = new TwoMessageCodecRegistrar2();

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
        // Every call throws, null value included.
        throw Messages.unsupported(value);
    }
}
