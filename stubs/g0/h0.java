// Stand-in for CameraX's CameraInfoInternal.
package g0;

public interface h0 {
    /** The camera state. */
    androidx.lifecycle.z_2 Q();
}
