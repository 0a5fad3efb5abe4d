/*
 * Provides a singleton ValueEncoder that refuses all input. At class load it freezes four
 * annotation maps, one for each field tag 1 to 4, all with default number encoding.
 */
package app.pigeon;

import encoding.ValueEncoder;
import app.webview.callbacks.Messages;

public final class FourMessageStubRegistrar implements ValueEncoder {
    /**
     * Single shared instance; no mutable state exists to guard.
     */
    public static final FourMessageStubRegistrar INSTANCE = new FourMessageStubRegistrar();

    static {
        // Tags 1, 2, 3 and 4, each map frozen right after it is built.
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
        // Any call, null value included, ends in the exception from Messages.unsupported.
        throw Messages.unsupported(value);
    }
}
