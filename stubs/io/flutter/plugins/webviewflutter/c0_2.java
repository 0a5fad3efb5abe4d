// Stand-in for the webview plugin's JavaScriptChannel: a page's postMessage goes to Dart on the platform thread.
package io.flutter.plugins.webviewflutter;

import android.os.Handler;
import android.webkit.JavascriptInterface;

import app.channel.DispatchRunnable;

public class c0_2 {
    public final d_2 c;
    private final Handler handler;

    public c0_2(d_2 api, String name, Handler handler) {
        this.c = api;
        this.handler = handler;
    }

    @JavascriptInterface
    public void postMessage(String message) {
        handler.post(new DispatchRunnable(15, this, message));
    }
}
