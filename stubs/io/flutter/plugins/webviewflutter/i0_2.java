// Stand-in for the webview plugin's file-chooser request.
package io.flutter.plugins.webviewflutter;

import android.webkit.ValueCallback;

public class i0_2 {
    public boolean a;
    public ValueCallback b;
}
