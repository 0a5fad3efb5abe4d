package app.pigeon;

import app.webview.callbacks.Messages;
import encoding.ValueEncoder;

/**
 * Encoder with no state, shared through INSTANCE. One instance serves every caller, since nothing
 * is kept per call.
 */
public final class FiveTypeThrowingRegistrar implements ValueEncoder {
    public static final FiveTypeThrowingRegistrar INSTANCE = new FiveTypeThrowingRegistrar();

    // Field descriptors for tags 1 to 5.
    static {
        Messages.descriptor(Messages.properties(FieldTag.class, new FieldTagValue(1, TagEncoding.DEFAULT)));
        Messages.descriptor(Messages.properties(FieldTag.class, new FieldTagValue(2, TagEncoding.DEFAULT)));
        Messages.descriptor(Messages.properties(FieldTag.class, new FieldTagValue(3, TagEncoding.DEFAULT)));
        Messages.descriptor(Messages.properties(FieldTag.class, new FieldTagValue(4, TagEncoding.DEFAULT)));
        Messages.descriptor(Messages.properties(FieldTag.class, new FieldTagValue(5, TagEncoding.DEFAULT)));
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
