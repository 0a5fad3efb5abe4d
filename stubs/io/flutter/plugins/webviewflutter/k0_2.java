// Stand-in for a merged holder class of the webview plugin (kind 18: a description's value holder), under the name the tree uses.
package io.flutter.plugins.webviewflutter;

public final class k0_2 {
    public Object o;
    public k0_2 p;

    public k0_2(final int kind, final boolean b) {
    }
}
