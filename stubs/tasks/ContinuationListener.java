// Stand-in for Play services Tasks' listener-queue entries, merged into one class as the tree uses it: the
// success-continuation listener (context = the continuation, delegate = the task it completes) and the entries that
// call a success, failure, complete or canceled listener (context = the lock, delegate = the listener).
package tasks;

import java.util.concurrent.Executor;

public final class ContinuationListener implements TaskListener, y4.e_2, y4.f_2 {
    private final int kind;
    private final Executor executor;
    public final Object context;
    public final Object delegate;

    /** The listener of a success continuation: its task's outcome completes result. */
    public ContinuationListener(final Executor executor, final ResultContinuation continuation, final TaskResult result) {
        this.kind = 0;
        this.executor = executor;
        this.context = continuation;
        this.delegate = result;
    }

    /** A canceled-listener entry. */
    public ContinuationListener(final Executor executor, final TaskListener listener) {
        this(4, executor, listener);
    }

    ContinuationListener(final int kind, final Executor executor, final Object listener) {
        this.kind = kind;
        this.executor = executor;
        this.context = new Object();
        this.delegate = listener;
    }

    @Override
    public void b(final Object result) {
        ((TaskResult) delegate).setResult(result);
    }

    @Override
    public void onFailure(final Exception e) {
        ((TaskResult) delegate).setException(e);
    }

    @Override
    public void notifyCanceled() {
        ((TaskResult) delegate).cancel();
    }

    /** Called by the task once it is complete: runs this entry's listener on its executor if the outcome fits. */
    void dispatch(final PendingResult task) {
        if (kind == 1 && task.isSuccessful()) {
            executor.execute(() -> ((y4.f_2) delegate).b(task.getResult()));
        } else if (kind == 2 && !task.isSuccessful() && !task.isCanceled()) {
            executor.execute(() -> ((y4.e_2) delegate).onFailure(task.getException()));
        } else if (kind == 3) {
            executor.execute(() -> {
                synchronized (context) {
                    ((CompletionListener) delegate).onComplete(task);
                }
            });
        } else if (kind == 4 && task.isCanceled()) {
            executor.execute(((TaskListener) delegate)::notifyCanceled);
        }
    }
}
