// Stand-in for CameraX's DefaultSurfaceProcessor. Compile gap: nothing in the tree runs it yet.
package q0;

import android.graphics.SurfaceTexture;
import android.os.Handler;

import java.util.Collection;
import java.util.Map;

public abstract class e_2 implements SurfaceTexture.OnFrameAvailableListener {
    public g_2 a;
    public k0.d_2 c;
    public Handler d;
    public Map h;
    public int i;
    public Collection k;
}
