// Stand-in for Firebase encoders' ObjectEncoder, under the name the tree uses.
package encoding;

import java.io.IOException;

public interface ValueEncoder {
    /** Writes the value's fields to the context (an ObjectEncoderContext, z5.e_2). */
    void encode(Object value, Object context) throws IOException;
}
