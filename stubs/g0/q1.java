// Stand-in for CameraX's ImageReaderProxy. Compile gap: nothing in the tree runs it yet.
package g0;

public interface q1 {
    a0.u1_2 acquireLatestImage();
}
