// Stand-in for Play services Tasks' task implementation: completes once, then calls every listener, whenever added.
package tasks;

import java.util.Queue;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

public final class TaskResult extends PendingResult {
    public final Queue<ContinuationListener> listeners = new ConcurrentLinkedQueue<>();
    private boolean complete;
    private boolean canceled;
    private Object result;
    private Exception exception;

    @Override
    public synchronized boolean isComplete() {
        return complete;
    }

    @Override
    public synchronized boolean isSuccessful() {
        return complete && !canceled && exception == null;
    }

    @Override
    public synchronized boolean isCanceled() {
        return canceled;
    }

    @Override
    public synchronized Exception getException() {
        return exception;
    }

    @Override
    public synchronized Object getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (canceled) {
            throw new CancellationException("Task is already canceled.");
        }
        if (exception != null) {
            throw new WrappedExecutionException(exception);
        }
        return result;
    }

    public void setResult(final Object value) {
        complete(value, null, false);
    }

    public void setException(final Exception e) {
        complete(null, e, false);
    }

    public void cancel() {
        complete(null, null, true);
    }

    private void complete(final Object value, final Exception e, final boolean cancel) {
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = e;
            canceled = cancel;
        }
        flush();
    }

    /** Calls and drops every queued listener once the task is complete. */
    public void flush() {
        if (!isComplete()) {
            return;
        }
        ContinuationListener entry;
        while ((entry = listeners.poll()) != null) {
            entry.dispatch(this);
        }
    }

    @Override
    public PendingResult addSuccessListener(final Executor executor, final y4.f_2 listener) {
        return add(new ContinuationListener(1, executor, listener));
    }

    @Override
    public PendingResult addFailureListener(final Executor executor, final y4.e_2 listener) {
        return add(new ContinuationListener(2, executor, listener));
    }

    @Override
    public PendingResult addCompleteListener(final Executor executor, final CompletionListener listener) {
        return add(new ContinuationListener(3, executor, listener));
    }

    private PendingResult add(final ContinuationListener entry) {
        listeners.add(entry);
        flush();
        return this;
    }
}
