/*
 * A stateless ValueEncoder singleton that refuses every value by throwing what
 * Messages.unsupported returns for it. Its static block creates and freezes four EncodedField
 * annotation maps, tags 1 to 4, without storing any of them.
 */
package app.pigeon;

import app.webview.callbacks.Messages;
import encoding.ValueEncoder;

public final class FourTypeThrowingRegistrarB implements ValueEncoder {
    public static final FourTypeThrowingRegistrarB INSTANCE = new FourTypeThrowingRegistrarB();

    // Field descriptors for tags 1 to 4.
    static {
        Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(1, NumberEncoding.DEFAULT)));
        Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(2, NumberEncoding.DEFAULT)));
        Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(3, NumberEncoding.DEFAULT)));
        Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(4, NumberEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // Nothing reaches the context; each call throws.
        throw Messages.unsupported(value);
    }

}
