// Stand-in for CameraX's camera attach controller. Compile gap: nothing in the tree runs it yet.
package g0;

public class n0_2 {
    public t4.l_2 a;
}
