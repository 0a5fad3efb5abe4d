package app.pigeon;

import app.webview.callbacks.Messages;
import encoding.ValueEncoder;

/**
 * Encoder with no state, shared through INSTANCE.
 */
public final class ThreeTypeThrowingRegistrarC implements ValueEncoder {
    public static final ThreeTypeThrowingRegistrarC INSTANCE = new ThreeTypeThrowingRegistrarC();

    // Field descriptors for tags 1 to 3.
    static {
        Messages.descriptor(Messages.properties(FieldTag.class, new FieldTagValue(1, TagEncoding.DEFAULT)));
        Messages.descriptor(Messages.properties(FieldTag.class, new FieldTagValue(2, TagEncoding.DEFAULT)));
        Messages.descriptor(Messages.properties(FieldTag.class, new FieldTagValue(3, TagEncoding.DEFAULT)));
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
