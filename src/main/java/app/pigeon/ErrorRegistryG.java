/*
 * Singleton encoder that freezes EncodedField annotation maps for tags 1 and 2, each with default
 * number encoding, when its class loads.
 */
package app.pigeon;

import app.webview.callbacks.Messages;
import encoding.ValueEncoder;

public final class ErrorRegistryG implements ValueEncoder {
    public static final ErrorRegistryG INSTANCE = new ErrorRegistryG();

    static {
        Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(1, NumberEncoding.DEFAULT)));
        Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(2, NumberEncoding.DEFAULT)));
    }
    
    @Override
    public final void encode(final Object message, final Object context) {
        // Throws the exception from Messages.unsupported for any message.
        throw Messages.unsupported(message);
    }
}
