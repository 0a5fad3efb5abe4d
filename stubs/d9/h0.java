// Stand-in for kotlinx.coroutines' Deferred. Compile gap: nothing in the tree runs it yet.
package d9;

public interface h0 {
    /** getCompleted(). */
    Object d();
}
