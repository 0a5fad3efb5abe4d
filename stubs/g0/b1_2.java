// Stand-in for a CameraX future wrapper. Compile gap: nothing in the tree runs it yet.
package g0;

public class b1_2 {
    public Future n;

    public static class Future {
        public Object o;
    }
}
