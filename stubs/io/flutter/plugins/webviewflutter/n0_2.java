// Stand-in for a webview-plugin proxy registrar. Compile gap: nothing in the tree runs it yet.
package io.flutter.plugins.webviewflutter;

public class n0_2 {
    public b0_2 n;
}
