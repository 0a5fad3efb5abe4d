// Stand-in for CameraX's dual OpenGL renderer. Compile gap: nothing in the tree runs it yet.
package r0;

import android.view.Surface;

public abstract class c_2 {
    public Object a;
    public Object c;
    public int n;
    public int o;

    public abstract void g(Surface surface);
}
