// Stand-in for a CameraX config holder. Compile gap: nothing in the tree runs it yet.
package c0;

import java.util.Collection;

public class c_2 {
    public Collection a;
}
