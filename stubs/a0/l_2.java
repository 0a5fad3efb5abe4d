// Stand-in for a CameraX SurfaceOutput event. Compile gap: nothing in the tree runs it yet.
package a0;

public final class l_2 {
    public l_2(q0.o_2 output) {
    }
}
