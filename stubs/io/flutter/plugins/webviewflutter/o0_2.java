// Stand-in for the webview plugin's WebView.
package io.flutter.plugins.webviewflutter;

public interface o0_2 {
    void destroy();
}
