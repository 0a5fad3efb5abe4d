/*
 * Singleton ValueEncoder: two frozen annotation maps, tags 1 and 2, are built at class load, and
 * encode always throws.
 */
package app.pigeon;

import encoding.ValueEncoder;
import app.webview.callbacks.Messages;

public final class TwoMessageRegistrar implements ValueEncoder {
    /**
     * Created once and shared, since the class holds no state.
     */
    public static final TwoMessageRegistrar INSTANCE = new TwoMessageRegistrar();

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
        // The exception is built from value alone and thrown on every call.
        throw Messages.unsupported(value);
    }
}
