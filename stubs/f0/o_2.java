// Stand-in for CameraX's processing request.
package f0;

public class o_2 {
    /** The request id. */
    public int a;
}
