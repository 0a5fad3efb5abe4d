// Stand-in for CameraX's SurfaceRequest.
package a0;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;

public abstract class w2 {
    /** The requested resolution. */
    public Size b;
    /** Whether the request is the primary one. */
    public boolean f;

    /** provideSurface(surface, executor, resultListener). */
    public abstract void a(Surface surface, Executor executor, androidx.core.util.Consumer resultListener);

    /** addRequestCancellationListener(executor, listener). */
    public abstract void b(Executor executor, Runnable listener);
}
