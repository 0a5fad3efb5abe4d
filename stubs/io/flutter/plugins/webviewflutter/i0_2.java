// Stand-in for the webview plugin's file-chooser request. Compile gap: nothing in the tree runs it yet.
package io.flutter.plugins.webviewflutter;

import android.webkit.ValueCallback;

public class i0_2 {
    public boolean a;
    public ValueCallback b;
}
