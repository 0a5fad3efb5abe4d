/*
 * Singleton value encoder that, when the class loads, builds and freezes EncodedField annotation
 * maps for field tags 1 through 7, each with default number encoding.
 */
package app.pigeon;

import app.webview.callbacks.Messages;
import encoding.ValueEncoder;

public final class ErrorRegistryD implements ValueEncoder {
    public static final ErrorRegistryD INSTANCE = new ErrorRegistryD();

    static {
        // One frozen map per tag, numbered 1 to 7 without gaps.
        Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(1, NumberEncoding.DEFAULT)));
        Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(2, NumberEncoding.DEFAULT)));
        Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(3, NumberEncoding.DEFAULT)));
        Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(4, NumberEncoding.DEFAULT)));
        Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(5, NumberEncoding.DEFAULT)));
        Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(6, NumberEncoding.DEFAULT)));
        Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(7, NumberEncoding.DEFAULT)));
    }
    
    @Override
    public final void encode(final Object message, final Object context) {
        // Any message is rejected with the exception from Messages.unsupported.
        throw Messages.unsupported(message);
    }
}
