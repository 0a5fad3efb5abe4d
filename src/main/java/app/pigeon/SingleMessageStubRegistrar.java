/*
 * Provides a ValueEncoder singleton that freezes a single annotation map, tag 1 with default
 * number encoding, and refuses to encode anything.
 */
package app.pigeon;

import encoding.ValueEncoder;
import app.webview.callbacks.Messages;

public final class SingleMessageStubRegistrar implements ValueEncoder {
    /**
     * Created once during class initialisation.
     */
    public static final SingleMessageStubRegistrar INSTANCE = new SingleMessageStubRegistrar();

    static {
        Messages.freeze(
                Messages.annotationMap(EncodedField.class, new FieldTag(1, NumberEncoding.DEFAULT))
        );
    }

    @Override
    public final void encode(Object value, Object context) {
        // No path returns normally; the thrown exception comes from Messages.unsupported.
        throw Messages.unsupported(value);
    }
}
