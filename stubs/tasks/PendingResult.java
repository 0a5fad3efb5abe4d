// Stand-in for Play services Tasks' Task (y4.i_2 in the tree).
package tasks;

import java.util.concurrent.Executor;

public abstract class PendingResult {
    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract boolean isCanceled();

    /** The failure, or null. */
    public abstract Exception getException();

    /** The result; throws WrappedExecutionException if the task failed, CancellationException if it was canceled. */
    public abstract Object getResult();

    public abstract PendingResult addSuccessListener(Executor executor, y4.f_2 listener);

    public abstract PendingResult addFailureListener(Executor executor, y4.e_2 listener);

    public abstract PendingResult addCompleteListener(Executor executor, CompletionListener listener);
}
