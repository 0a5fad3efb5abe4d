// Stand-in for a CameraX surface-processor listener. Compile gap: nothing in the tree runs it yet.
package q0;

public interface a_2 {
}
