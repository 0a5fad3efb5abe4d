/*
 * Singleton ValueEncoder that refuses all values, because encode throws
 * Messages.unsupported(value). Loading the class builds two frozen EncodedField annotation maps
 * and discards them.
 */
package app.pigeon;

import app.webview.callbacks.Messages;
import encoding.ValueEncoder;

public final class TwoTypeThrowingRegistrar implements ValueEncoder {
    public static final TwoTypeThrowingRegistrar INSTANCE = new TwoTypeThrowingRegistrar();

    // Field descriptors for tags 1 and 2.
    static {
        Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(1, NumberEncoding.DEFAULT)));
        Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(2, NumberEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // The context is left untouched.
        throw Messages.unsupported(value);
    }

}
