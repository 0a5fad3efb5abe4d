/*
 * Singleton ValueEncoder whose class initializer prepares two field descriptors.
 */
package app.pigeon;

import app.webview.callbacks.Messages;
import encoding.ValueEncoder;

/**
 * Encoder that accepts no payload: every call to encode throws.
 */
public final class ThrowingRegistrarFive implements ValueEncoder {
    public static final ThrowingRegistrarFive INSTANCE;

    static {
        // Runs once at class load: tags 1 and 2 each get an EncodedField map with
        // NumberEncoding.DEFAULT, frozen before INSTANCE is set.
        Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(1, NumberEncoding.DEFAULT)));
        Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(2, NumberEncoding.DEFAULT)));
        INSTANCE = new ThrowingRegistrarFive();
    }

    @Override
    public final void encode(Object payload, Object context) {
        // The throw means encode never returns normally.
        throw Messages.unsupported(payload);
    }
}
