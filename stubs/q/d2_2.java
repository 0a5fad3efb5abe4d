// Stand-in for a camera2 capture session holder. Compile gap: nothing in the tree runs it yet.
package q;

public class d2_2 {
    public Scope b;

    public static class Scope {
        /** The coroutine scope. */
        public Object e;
    }
}
