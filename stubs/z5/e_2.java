// Stand-in for Firebase encoders' ObjectEncoderContext, under the name the tree uses.
package z5;

import encoding.FieldSpec;
import java.io.IOException;

public interface e_2 {
    /** add(field, value): writes the value under the field. */
    void d(FieldSpec field, Object value) throws IOException;
}
