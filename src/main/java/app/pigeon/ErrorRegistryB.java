/*
 * Singleton value encoder whose class initialization builds fifteen frozen EncodedField annotation
 * maps, one for each field tag from 1 to 15, all with NumberEncoding.DEFAULT. It performs no
 * encoding of its own.
 */
package app.pigeon;

import app.webview.callbacks.Messages;
import encoding.ValueEncoder;

public final class ErrorRegistryB implements ValueEncoder {
    public static final ErrorRegistryB INSTANCE = new ErrorRegistryB();

    static {
        // Static initializers run in textual order, so INSTANCE already exists when these maps are
        // built. Each line produces one map for a single tag number, with the numbers rising by
        // one and no gaps. The tags all use the default number encoding.
        Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(1, NumberEncoding.DEFAULT)));
        Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(2, NumberEncoding.DEFAULT)));
        Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(3, NumberEncoding.DEFAULT)));
        Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(4, NumberEncoding.DEFAULT)));
        Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(5, NumberEncoding.DEFAULT)));
        Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(6, NumberEncoding.DEFAULT)));
        Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(7, NumberEncoding.DEFAULT)));
        Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(8, NumberEncoding.DEFAULT)));
        Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(9, NumberEncoding.DEFAULT)));
        Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(10, NumberEncoding.DEFAULT)));
        Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(11, NumberEncoding.DEFAULT)));
        Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(12, NumberEncoding.DEFAULT)));
        Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(13, NumberEncoding.DEFAULT)));
        Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(14, NumberEncoding.DEFAULT)));
        Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(15, NumberEncoding.DEFAULT)));
    }

    @Override
    public final void encode(final Object message, final Object context) {
        // Every message is refused. The exception comes from Messages.unsupported, and the context
        // argument is not read.
        throw Messages.unsupported(message);
    }
}
