// Stand-in for a webview-plugin log helper. Compile gap: nothing in the tree runs it yet.
package a0;

public final class i1_2 {
    private i1_2() {
    }

    public static void q(String message) {
    }
}
