// Stand-in for the webview plugin's WebView. Compile gap: nothing in the tree runs it yet.
package io.flutter.plugins.webviewflutter;

public interface o0_2 {
    void destroy();
}
