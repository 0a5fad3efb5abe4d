// Stand-in for kotlinx.coroutines' Job. Compile gap: nothing in the tree runs it yet.
package d9;

public interface q1 {
    /** invokeOnCompletion(handler). */
    Object x(u8.l_2 handler);
}
