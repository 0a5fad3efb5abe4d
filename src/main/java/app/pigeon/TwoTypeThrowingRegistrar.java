package app.pigeon;

import app.webview.callbacks.Messages;
import encoding.ValueEncoder;

/**
 * Encoder with no state, shared through INSTANCE.
 */
public final class TwoTypeThrowingRegistrar implements ValueEncoder {
    public static final TwoTypeThrowingRegistrar INSTANCE = new TwoTypeThrowingRegistrar();

    // Field descriptors for tags 1 and 2.
    static {
        Messages.descriptor(Messages.properties(FieldTag.class, new FieldTagValue(1, TagEncoding.DEFAULT)));
        Messages.descriptor(Messages.properties(FieldTag.class, new FieldTagValue(2, TagEncoding.DEFAULT)));
    }

    /**
     * encode always throws the failure built from value and never returns normally.
     */
    @Override
    public final void encode(Object value, Object context) {
        throw Messages.failure(value);
    }

}
