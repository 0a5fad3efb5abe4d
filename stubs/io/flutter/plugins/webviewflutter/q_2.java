// Stand-in for a webview-plugin reply lambda. Compile gap: nothing in the tree runs it yet.
package io.flutter.plugins.webviewflutter;

public final class q_2 {
    public q_2(int kind) {
    }
}
