package app.pigeon;

import app.webview.callbacks.Messages;
import encoding.ValueEncoder;

/**
 * Encoder with no state, shared through INSTANCE. One instance serves every caller.
 */
public final class FourTypeThrowingRegistrar implements ValueEncoder {
    public static final FourTypeThrowingRegistrar INSTANCE = new FourTypeThrowingRegistrar();

    // Field descriptors for tags 1 to 4.
    static {
        Messages.descriptor(Messages.properties(FieldTag.class, new FieldTagValue(1, TagEncoding.DEFAULT)));
        Messages.descriptor(Messages.properties(FieldTag.class, new FieldTagValue(2, TagEncoding.DEFAULT)));
        Messages.descriptor(Messages.properties(FieldTag.class, new FieldTagValue(3, TagEncoding.DEFAULT)));
        Messages.descriptor(Messages.properties(FieldTag.class, new FieldTagValue(4, TagEncoding.DEFAULT)));
    }

    /**
     * Every value is rejected: encode always throws the failure built from value and never returns
     * normally.
     */
    @Override
    public final void encode(Object value, Object context) {
        throw Messages.failure(value);
    }

}
