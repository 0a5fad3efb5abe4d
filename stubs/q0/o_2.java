// Stand-in for CameraX's SurfaceOutput. Compile gap: nothing in the tree runs it yet.
package q0;

import android.view.Surface;

import java.util.concurrent.Executor;

public interface o_2 {
    /** getSurface(executor, listener). */
    Surface b(Executor executor, androidx.core.util.Consumer listener);
}
