// Stand-in for CameraX's Threads.checkMainThread(). Compile gap: nothing in the tree runs it yet.
package p4;

import android.os.Looper;

public final class oa {
    private oa() {
    }

    public static void a() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
