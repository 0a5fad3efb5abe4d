/*
 * Singleton value encoder whose class initialization builds nine frozen EncodedField annotation
 * maps, one for each field tag from 1 to 9, all with default number encoding.
 */
package app.pigeon;

import app.webview.callbacks.Messages;
import encoding.ValueEncoder;

public final class ErrorRegistryC implements ValueEncoder {
    public static final ErrorRegistryC INSTANCE = new ErrorRegistryC();

    static {
        // These maps are built after INSTANCE is assigned, because static initializers run in
        // textual order. Each one covers a single tag number.
        Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(1, NumberEncoding.DEFAULT)));
        Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(2, NumberEncoding.DEFAULT)));
        Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(3, NumberEncoding.DEFAULT)));
        Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(4, NumberEncoding.DEFAULT)));
        Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(5, NumberEncoding.DEFAULT)));
        Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(6, NumberEncoding.DEFAULT)));
        Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(7, NumberEncoding.DEFAULT)));
        Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(8, NumberEncoding.DEFAULT)));
        Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(9, NumberEncoding.DEFAULT)));
    }
    
    @Override
    public final void encode(final Object message, final Object context) {
        // Every call throws the exception Messages.unsupported builds for the message. The context
        // is not read.
        throw Messages.unsupported(message);
    }
}
