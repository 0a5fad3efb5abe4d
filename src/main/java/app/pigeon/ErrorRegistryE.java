/*
 * Singleton encoder whose class setup builds and freezes EncodedField annotation maps for field
 * tags 1, 2 and 3, each with default number encoding.
 */
package app.pigeon;

import app.webview.callbacks.Messages;
import encoding.ValueEncoder;

public final class ErrorRegistryE implements ValueEncoder {
    public static final ErrorRegistryE INSTANCE = new ErrorRegistryE();

    static {
        Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(1, NumberEncoding.DEFAULT)));
        Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(2, NumberEncoding.DEFAULT)));
        Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(3, NumberEncoding.DEFAULT)));
    }
    
    @Override
    public final void encode(final Object message, final Object context) {
        // Every message is rejected with the exception from Messages.unsupported.
        throw Messages.unsupported(message);
    }
}
