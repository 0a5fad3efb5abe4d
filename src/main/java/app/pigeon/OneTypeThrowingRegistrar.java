/*
 * Singleton ValueEncoder whose encode throws Messages.unsupported(value) for every input and
 * ignores the context; class loading builds one frozen EncodedField map with default number
 * encoding and drops it.
 */
package app.pigeon;

import app.webview.callbacks.Messages;
import encoding.ValueEncoder;

public final class OneTypeThrowingRegistrar implements ValueEncoder {
    public static final OneTypeThrowingRegistrar INSTANCE = new OneTypeThrowingRegistrar();

    // Field descriptor for tag 1.
    static {
        Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(1, NumberEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw Messages.unsupported(value);
    }

}
