// Stand-in for the webview plugin's Flutter api holder. Compile gap: nothing in the tree runs it yet.
package io.flutter.plugins.webviewflutter;

public class d_2 {
    /** The messenger. */
    public u7.f_2 a;
    /** The instance manager. */
    public b0_2 b;
}
