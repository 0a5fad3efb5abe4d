// Stand-in for CameraX's dual surface processor. Compile gap: nothing in the tree runs it yet.
package r0;

import android.graphics.SurfaceTexture;
import android.os.Handler;

import java.util.Map;

public abstract class e_2 implements SurfaceTexture.OnFrameAvailableListener {
    public c_2 a;
    public k0.d_2 c;
    public Handler d;
    public int e;
    public Map h;
    public SurfaceTexture i;
    public SurfaceTexture j;
}
