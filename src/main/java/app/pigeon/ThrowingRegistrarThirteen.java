package app.pigeon;

import app.webview.callbacks.Messages;
import encoding.ValueEncoder;

/**
 * Encoder that accepts no payload: every call to encode throws.
 */
public final class ThrowingRegistrarThirteen implements ValueEncoder {
    public static final ThrowingRegistrarThirteen INSTANCE;

    static {
        // Field descriptors with tags 1 to 7 are built in the class initializer, all with the
        // default encoding, and all before INSTANCE is assigned. Tags run in order without gaps.
        Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(1, NumberEncoding.DEFAULT)));
        Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(2, NumberEncoding.DEFAULT)));
        Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(3, NumberEncoding.DEFAULT)));
        Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(4, NumberEncoding.DEFAULT)));
        Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(5, NumberEncoding.DEFAULT)));
        Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(6, NumberEncoding.DEFAULT)));
        Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(7, NumberEncoding.DEFAULT)));
        INSTANCE = new ThrowingRegistrarThirteen();
    }

    @Override
    public final void encode(Object payload, Object context) {
        throw Messages.unsupported(payload);
    }
}
