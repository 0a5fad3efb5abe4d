// Stand-in for CameraX's ImageReaderProxy.
package g0;

public interface q1 {
    a0.u1_2 acquireLatestImage();
}
