// Stand-in for CameraX's DeferrableSurface. Compile gap: nothing in the tree runs it yet.
package g0;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class f1_2 {
    public static final AtomicInteger l = new AtomicInteger();
    public static final AtomicInteger m = new AtomicInteger();
    public final Object a = new Object();
    public int b;
    public boolean c;
    public java.util.concurrent.Future e;

    /** Logs the surface counts. */
    public abstract void e(String message, int useCount, int totalCount);
}
