// Stand-in for a CameraX registry (lock b, HashMap h). Compile gap: nothing in the tree runs it yet.
package t4;

public class l_2 {
    public final Object b = new Object();
    public Object h;
}
