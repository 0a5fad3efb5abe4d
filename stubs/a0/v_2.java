// Stand-in for a CameraX camera identifier key. Compile gap: nothing in the tree runs it yet.
package a0;

public class v_2 {
    public Object a;
}
