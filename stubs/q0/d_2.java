// Stand-in for a CameraX surface-result listener. Compile gap: nothing in the tree runs it yet.
package q0;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class d_2 implements androidx.core.util.Consumer {
    public d_2(e_2 processor, a0.w2 request, SurfaceTexture texture, Surface surface) {
    }

    @Override
    public void accept(Object value) {
    }
}
