// Stand-in for a webview-plugin host api holder.
package io.flutter.plugins.webviewflutter;

public class b_2 {
    public b0_2 a;
}
