// Stand-in for the webview plugin's JavaScriptChannel. Compile gap: nothing in the tree runs it yet.
package io.flutter.plugins.webviewflutter;

import android.os.Handler;

public class c0_2 {
    public final d_2 c;

    public c0_2(d_2 api, String name, Handler handler) {
        this.c = api;
    }
}
