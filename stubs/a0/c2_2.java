// Stand-in for CameraX's Preview.SurfaceProvider.
package a0;

public interface c2_2 {
    void a(w2 request);
}
