// Stand-in for a webview-plugin state holder. Compile gap: nothing in the tree runs it yet.
package io.flutter.plugins.webviewflutter;

public class p_2 {
    public Object o;
}
