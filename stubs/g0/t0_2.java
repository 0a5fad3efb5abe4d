// Stand-in for CameraX's CameraRepository.
package g0;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class t0_2 {
    public final Object a = new Object();
    /** Camera id -> camera (g0.j0_2). */
    public Map b = new HashMap();
    /** Cameras being released. */
    public Set c = new HashSet();
    /** The deinit future. */
    public g5.b_2 d;
    /** The deinit future's completer. */
    public k1.i_2 e;
}
