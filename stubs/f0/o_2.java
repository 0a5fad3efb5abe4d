// Stand-in for CameraX's processing request. Compile gap: nothing in the tree runs it yet.
package f0;

public class o_2 {
    /** The request id. */
    public int a;
}
