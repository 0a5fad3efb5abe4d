// Stand-in for CameraX's CameraXExecutors.
package p4;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class hb {
    private hb() {
    }

    /** directExecutor(). */
    public static Executor a() {
        return Runnable::run;
    }

    /** mainThreadExecutor(). */
    public static Executor d() {
        // Refused posts drop silently; CameraX throws.
        return new Handler(Looper.getMainLooper())::post;
    }
}
