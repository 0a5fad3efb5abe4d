// Stand-in for CameraX's GLUtils checks. Compile gap: nothing in the tree runs it yet.
package s0;

public final class i_2 {
    private i_2() {
    }

    public static void d(Object value, boolean expected) {
    }

    public static void c(Object value) {
    }
}
