// Stand-in for CameraX's CameraRepository. Compile gap: nothing in the tree runs it yet.
package g0;

import java.util.Map;
import java.util.Set;

public class t0_2 {
    public final Object a = new Object();
    /** Camera id -> camera (g0.j0_2). */
    public Map b;
    /** Cameras being released. */
    public Set c;
    /** The deinit future. */
    public g5.b_2 d;
    /** The deinit future's completer. */
    public k1.i_2 e;
}
