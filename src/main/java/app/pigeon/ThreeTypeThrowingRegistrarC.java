/*
 * A stateless ValueEncoder singleton that turns any value into a thrown Messages.unsupported
 * exception. Loading it builds three EncodedField annotation maps, tags 1 to 3, freezes them and
 * keeps none.
 */
package app.pigeon;

import app.webview.callbacks.Messages;
import encoding.ValueEncoder;

public final class ThreeTypeThrowingRegistrarC implements ValueEncoder {
    public static final ThreeTypeThrowingRegistrarC INSTANCE = new ThreeTypeThrowingRegistrarC();

    // Field descriptors for tags 1 to 3.
    static {
        Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(1, NumberEncoding.DEFAULT)));
        Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(2, NumberEncoding.DEFAULT)));
        Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(3, NumberEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // Nothing is ever encoded into the context.
        throw Messages.unsupported(value);
    }

}
