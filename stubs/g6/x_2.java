// Stand-in for Gson's UnsafeAllocator. Compile gap: nothing in the tree runs it yet.
package g6;

public abstract class x_2 {
    public static x_2 a;

    public abstract Object a(Class type) throws Exception;
}
