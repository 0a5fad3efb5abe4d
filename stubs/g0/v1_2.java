// Stand-in for a CameraX observable value holder. Compile gap: nothing in the tree runs it yet.
package g0;

public class v1_2 {
    public Object a;
}
