// Stand-in for CameraX's CameraInternal. Compile gap: nothing in the tree runs it yet.
package g0;

public interface j0_2 {
    /** getCameraInfoInternal(). */
    h0 o();

    g5.b_2 release();
}
