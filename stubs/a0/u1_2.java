// Stand-in for CameraX's ImageProxy as the image reader gives it.
package a0;

public interface u1_2 {
}
