// Stand-in for a webview-plugin host api holder. Compile gap: nothing in the tree runs it yet.
package io.flutter.plugins.webviewflutter;

public class b_2 {
    public b0_2 a;
}
