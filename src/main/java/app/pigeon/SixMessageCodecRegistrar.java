/*
 * Singleton ValueEncoder that rejects every value. Loading the class builds and freezes six
 * annotation maps, one for each field tag 1 through 6, all with default number encoding.
 */
package app.pigeon;

import encoding.ValueEncoder;
import app.webview.callbacks.Messages;

public final class SixMessageCodecRegistrar implements ValueEncoder {
    /**
     * Shared instance; the class keeps no per-call or per-instance state.
     */
    public static final SixMessageCodecRegistrar INSTANCE = new SixMessageCodecRegistrar();

    static {
        // Tags run from 1 to 6 in order, and each map is frozen as soon as it is built.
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
        Messages.freeze(
                Messages.annotationMap(EncodedField.class, new FieldTag(5, NumberEncoding.DEFAULT))
        );
        // Sixth and final tag; a new tag would continue at 7.
        Messages.freeze(
                Messages.annotationMap(EncodedField.class, new FieldTag(6, NumberEncoding.DEFAULT))
        );
    }

    @Override
    public final void encode(Object value, Object context) {
        // Throws for any input; the context argument plays no part.
        throw Messages.unsupported(value);
    }
}
