// Stand-in for CameraX's ImageProxy as the image reader gives it. Compile gap: nothing in the tree runs it yet.
package a0;

public interface u1_2 {
}
