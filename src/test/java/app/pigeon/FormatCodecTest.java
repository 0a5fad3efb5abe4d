/*
 * Checks that FormatCodec.INSTANCE writes a FormatInfo as exactly one field, named format with
 * EncodedField tag 1 and the value 17. It also checks that an IOException thrown by the encoding
 * context reaches the caller as the very same object.
 */
package app.pigeon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import z5.e_2;

public class FormatCodecTest {
    @Test
    public void encodeAddsTheFormatUnderFieldFormatTag1() throws IOException {
        List<String> added = new ArrayList<>();
        // The lambda records each field it is given as its name, the tag from its EncodedField
        // property, and the value, which lets the whole write be compared as one list.
        FormatCodec.INSTANCE.encode(new FormatInfo(17), (e_2) (field, value) -> added.add(field.name + " "
                + ((EncodedField) field.properties.get(EncodedField.class)).value() + " " + value));
        assertEquals(List.of("format 1 17"), added);
    }

    @Test
    public void anIOExceptionFromTheContextPassesThrough() {
        IOException failure = new IOException("disk full");
        try {
            FormatCodec.INSTANCE.encode(new FormatInfo(17), (e_2) (field, value) -> {
                throw failure;
            });
            fail("encode returned");
        } catch (IOException e) {
            // assertSame shows that the exception is neither wrapped nor replaced on its way out.
            assertSame(failure, e);
        }
    }
}
