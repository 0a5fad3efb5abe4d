// Stand-in for CameraX's CameraInternal.
package g0;

public interface j0_2 {
    /** getCameraInfoInternal(). */
    h0 o();

    g5.b_2 release();
}
