/*
 * Singleton encoder that builds and freezes EncodedField annotation maps for field tags 1 and 2
 * when the class loads, both with default number encoding.
 */
package app.pigeon;

import app.webview.callbacks.Messages;
import encoding.ValueEncoder;

public final class ErrorRegistryA implements ValueEncoder {
    public static final ErrorRegistryA INSTANCE = new ErrorRegistryA();

    static {
        Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(1, NumberEncoding.DEFAULT)));
        Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(2, NumberEncoding.DEFAULT)));
    }

    @Override
    public final void encode(final Object message, final Object context) {
        // Every call throws the exception Messages.unsupported builds for the message.
        throw Messages.unsupported(message);
    }
}
