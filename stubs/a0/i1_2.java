// Stand-in for a webview-plugin log helper.
package a0;

import android.util.Log;

public final class i1_2 {
    private i1_2() {
    }

    public static void q(String message) {
        Log.e("webview_flutter", message);
    }
}
