// Stand-in for a webview-plugin state holder.
package io.flutter.plugins.webviewflutter;

public class p_2 {
    public Object o;
}
