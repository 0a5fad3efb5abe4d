/*
 * Encodes a FormatInfo by passing its format value, together with the "format" field spec, to the
 * output context. The field spec carries tag 1 with default number encoding.
 */
package app.pigeon;

import encoding.ValueEncoder;
import z5.e_2;
import encoding.FieldSpec;
import app.webview.callbacks.Messages;

import java.io.IOException;

public final class FormatCodec implements ValueEncoder {
    public static final FormatCodec INSTANCE = new FormatCodec();

    /**
     * Field descriptor shared by every encode call; its name "format" and tag 1 together identify
     * info.format in the output.
     */
    public static final FieldSpec formatKey =
            new FieldSpec("format", Messages.freeze(
                    Messages.annotationMap(EncodedField.class, new FieldTag(1, NumberEncoding.DEFAULT))
            ));

    @Override
    public final void encode(Object value, Object output) throws IOException {
        // Throws ClassCastException unless given a FormatInfo and an encoder context (e_2).
        FormatInfo info = (FormatInfo) value;

        e_2 context = (e_2) output;

        // Only the format field is passed on here; no other FormatInfo state is encoded.
        context.d(formatKey, info.format);
    }
}
