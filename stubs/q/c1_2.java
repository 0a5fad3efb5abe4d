// Stand-in for camera2's DisplayInfoManager cache. Compile gap: nothing in the tree runs it yet.
package q;

public class c1_2 {
    public final Object c = new Object();
    public Object d;
    public Object f;
}
