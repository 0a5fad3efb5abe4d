// Stand-in for CameraX's OpenGL renderer. Compile gap: nothing in the tree runs it yet.
package q0;

import android.view.Surface;

public abstract class g_2 {
    public Object a;
    public Object c;
    public int m;

    public abstract void g(Surface surface);
}
