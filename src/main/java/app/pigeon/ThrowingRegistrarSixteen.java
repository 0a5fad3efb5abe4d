package app.pigeon;

import app.webview.callbacks.Messages;
import encoding.ValueEncoder;

/**
 * Encoder that accepts no payload: every call to encode throws.
 */
public final class ThrowingRegistrarSixteen implements ValueEncoder {
    public static final ThrowingRegistrarSixteen INSTANCE;

    static {
        // Field descriptors with tags 1 to 6 are built in the class initializer, all with the
        // default encoding, and all before INSTANCE is assigned.
        Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(1, NumberEncoding.DEFAULT)));
        Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(2, NumberEncoding.DEFAULT)));
        Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(3, NumberEncoding.DEFAULT)));
        Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(4, NumberEncoding.DEFAULT)));
        Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(5, NumberEncoding.DEFAULT)));
        Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(6, NumberEncoding.DEFAULT)));
        INSTANCE = new ThrowingRegistrarSixteen();
    }

    @Override
    public final void encode(Object payload, Object context) {
        throw Messages.unsupported(payload);
    }
}
