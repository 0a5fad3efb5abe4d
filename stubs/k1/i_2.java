// Stand-in for androidx's CallbackToFutureAdapter.Completer. Compile gap: nothing in the tree runs it yet.
package k1;

public interface i_2 {
    /** set(value). */
    boolean a(Object value);

    /** setException(error). */
    boolean c(Throwable error);
}
