/*
 * Supplies a shared ValueEncoder that encodes nothing. When the class loads, five annotation maps
 * are built and frozen, one for each field tag 1 through 5 and all with the default number
 * encoding. encode throws for every value it receives.
 */
package app.pigeon;

import encoding.ValueEncoder;
import app.webview.callbacks.Messages;

public final class FiveMessageCodecRegistrar implements ValueEncoder {
    /**
     * Sole instance; the class keeps no per-instance state, so every caller shares it.
     */
    public static final FiveMessageCodecRegistrar INSTANCE = new FiveMessageCodecRegistrar();

    static {
        // Tags run consecutively from 1, and each map is frozen immediately after it is built.
        Messages.freeze(
                Messages.annotationMap(EncodedField.class, new FieldTag(1, NumberEncoding.DEFAULT))
        );
        Messages.freeze(
                Messages.annotationMap(EncodedField.class, new FieldTag(2, NumberEncoding.DEFAULT))
        );
        Messages.freeze(
                Messages.annotationMap(EncodedField.class, new FieldTag(3, NumberEncoding.DEFAULT))
        );
        Messages.freeze(
                Messages.annotationMap(EncodedField.class, new FieldTag(4, NumberEncoding.DEFAULT))
        );
        Messages.freeze(
                Messages.annotationMap(EncodedField.class, new FieldTag(5, NumberEncoding.DEFAULT))
        );
    }

    @Override
    public final void encode(Object value, Object context) {
        // Every call ends in the exception built by Messages.unsupported from the rejected value;
        // context is never read.
        throw Messages.unsupported(value);
    }
}
