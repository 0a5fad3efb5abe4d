// Stand-in for CameraX's ImageReaderProxy.OnImageAvailableListener.
package g0;

public interface p1_2 {
    void d(q1 reader);
}
