// Stand-in for CameraX's capture error. Compile gap: nothing in the tree runs it yet.
package f0;

public final class e_2 {
    public e_2(int requestId, a0.n1_2 error) {
    }
}
