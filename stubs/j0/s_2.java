// Stand-in for CameraX's Logger.
package j0;

import android.util.Log;

public final class s_2 {
    private s_2() {
    }

    /** d(tag, message). */
    public static void a(String tag, String message) {
        Log.d(tag, message);
    }

    /** e(tag, message). */
    public static void b(String tag, String message) {
        Log.e(tag, message);
    }
}
