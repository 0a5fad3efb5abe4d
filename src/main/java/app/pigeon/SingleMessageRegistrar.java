/*
 * Stateless ValueEncoder singleton: one frozen annotation map for tag 1 at class load, and an
 * encode that always throws.
 */
package app.pigeon;

import encoding.ValueEncoder;
import app.webview.callbacks.Messages;

public final class SingleMessageRegistrar implements ValueEncoder {
    /**
     * One shared instance for the whole program.
     */
    public static final SingleMessageRegistrar INSTANCE = new SingleMessageRegistrar();

    static {
        Messages.freeze(
                Messages.annotationMap(EncodedField.class, new FieldTag(1, NumberEncoding.DEFAULT))
        );
    }

    @Override
    public final void encode(Object value, Object context) {
        // Every value, null included, leads to the exception from Messages.unsupported.
        throw Messages.unsupported(value);
    }
}
