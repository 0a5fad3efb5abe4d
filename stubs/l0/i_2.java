// Stand-in for CameraX's immediate futures. Compile gap: nothing in the tree runs it yet.
package l0;

public final class i_2 {
    /** The future already done with null. */
    public static g5.b_2 p;

    private i_2() {
    }
}
