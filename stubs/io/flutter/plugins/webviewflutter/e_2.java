// Stand-in for the webview plugin's WebChromeClient.
package io.flutter.plugins.webviewflutter;

import android.webkit.WebChromeClient;

public class e_2 extends WebChromeClient {
    public e_2(d_2 api) {
    }
}
