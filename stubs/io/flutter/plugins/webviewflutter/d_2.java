// Stand-in for the webview plugin's Flutter api holder.
package io.flutter.plugins.webviewflutter;

public class d_2 {
    /** The messenger. */
    public io.flutter.plugin.common.BinaryMessenger a;
    /** The instance manager. */
    public b0_2 b;
}
