// Stand-in for a camera2 executor guard. Compile gap: nothing in the tree runs it yet.
package q;

public class n3_2 {
    public final ThreadLocal c = new ThreadLocal();
}
