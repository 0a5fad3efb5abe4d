// Stand-in for a camera2 capture request. Compile gap: nothing in the tree runs it yet.
package q;

public class z1_2 {
    public d9.r_2 d;
}
