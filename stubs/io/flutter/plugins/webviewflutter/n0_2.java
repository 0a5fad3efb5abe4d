// Stand-in for a webview-plugin proxy registrar.
package io.flutter.plugins.webviewflutter;

public class n0_2 {
    public b0_2 n;
}
