/*
 * Runnable that carries one callback job, chosen by kind, from a finished source to a target
 * receiver. Kind 0 reads a completed future's Float result and applies it as a zoom ratio on the
 * target handler's owner, or reports the failure to the handler. Kind 1 hands an event to its
 * handler. Kind 2 copies a finished future's outcome into a chained future's completer. Kind 3
 * calls a completion listener under a lock. Any other kind runs a task continuation and chains its
 * listener onto the task the continuation returns.
 */
package app.pigeon;

import completion.ResultSink;
import concurrent.ChainedFuture;
import concurrent.FutureBase;
import concurrent.FutureResults;
import events.EventHandler;
import events.EventItem;
import exec.InlineExecutor;
import tasks.CompletionListener;
import tasks.ContinuationListener;
import tasks.PendingResult;
import tasks.ResultContinuation;
import tasks.TaskListener;
import tasks.TaskResult;
import tasks.TaskRunners;
import tasks.WrappedExecutionException;
import util.TextFormat;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class CallbackTask implements Runnable
{
    public final Object source;
    public final Object target;
    /**
     * Selects the branch taken by run(): 0, 1, 2 and 3 have their own cases and every other value
     * falls to the continuation path. toString only builds a custom text for kind 0.
     */
    public final int kind;
    @Override
    public String toString() {
        return switch (this.kind) {
            default -> super.toString();
            case 0 -> {
                // For kind 0, a new holder is linked after the builder's current tail and becomes
                // the new tail, and the target handler is stored in it before the builder is
                // rendered.
                final DescriptionBuilder builder = new DescriptionBuilder(CallbackTask.class.getSimpleName());
                final AutoZoomFailureHandler target = (AutoZoomFailureHandler)this.target;
                final io.flutter.plugins.webviewflutter.k0_2 holder = new io.flutter.plugins.webviewflutter.k0_2(18, false);
                ((io.flutter.plugins.webviewflutter.k0_2)builder.tail).p = holder;
                builder.tail = holder;
                holder.o = target;
                yield builder.toString();
            }
        };
    }
    
    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                final ContinuationListener listener = (ContinuationListener)this.target;
                final TaskResult result = (TaskResult)listener.delegate;
                final PendingResult task;
                try {
                    // Runs the continuation on the completed source task's result. getResult or
                    // the continuation may throw, and each kind of failure is routed differently
                    // below.
                    task = ((ResultContinuation)listener.context).then(((PendingResult)this.source).getResult());
                }
                catch (final WrappedExecutionException wrapped) {
                    // A wrapped Exception is unwrapped and reported through the listener. A cause
                    // that is not an Exception, such as an Error, is stored whole on the result
                    // instead.
                    if (wrapped.getCause() instanceof Exception) {
                        listener.onFailure((Exception)wrapped.getCause());
                        return;
                    }
                    result.setException(wrapped);
                    return;
                }
                catch (final CancellationException ex) {
                    // Cancellation of the source is passed on as cancellation, not as a failure.
                    listener.notifyCanceled();
                    return;
                }
                catch (final Exception ex2) {
                    result.setException(ex2);
                    return;
                }
                // A continuation has to return a task; null is turned into a NullPointerException
                // on the result rather than failing inside run().
                if (task == null) {
                    result.setException(new NullPointerException("Continuation returned null"));
                    return;
                }
                // The listener is attached to the returned task with the direct executor for
                // success and failure. A ContinuationListener around it is then added to the
                // task's listener list and flush() is called. The cast to TaskResult means a
                // returned task of any other type makes a ClassCastException leave run().
                final InlineExecutor executor = TaskRunners.direct;
                task.addSuccessListener(executor, listener);
                task.addFailureListener(executor, listener);
                final TaskResult chained = (TaskResult)task;
                chained.listeners.add(new ContinuationListener((Executor)executor, (TaskListener)listener));
                chained.flush();
                return;
            }
            case 3: {
                // onComplete runs while holding the monitor of the listener's context object, so
                // it never overlaps other code synchronized on that same object.
                synchronized (((ContinuationListener)this.target).context) {
                    ((CompletionListener)((ContinuationListener)this.target).delegate).onComplete((PendingResult)this.source);
                }
                return;
            }
            case 2: {
                try {
                    final FutureBase future = (ChainedFuture)this.target;
                    // getDone reads the finished source; a value goes to set, a cancellation to
                    // cancel(false) and an ExecutionException's cause to setException. A null
                    // completer drops the value or exception. The finally block clears the
                    // target's input in all outcomes, including an unexpected exception.
                    final Object a = FutureResults.getDone((ResultFuture)this.source);
                    final ResultSink o = future.completer;
                    if (o != null) {
                        o.set(a);
                    }
                }
                catch (final CancellationException e) {
                    ((ChainedFuture)this.target).cancel(false);
                }
                catch (final ExecutionException e) {
                    final FutureBase future = (ChainedFuture)this.target;
                    final Throwable cause = e.getCause();
                    final ResultSink o2 = future.completer;
                    if (o2 != null) {
                        o2.setException(cause);
                    }
                }
                finally {
                    ((ChainedFuture)this.target).input = null;
                }
                return;
            }
            case 1: {
                ((EventHandler)this.target).handle((EventItem)this.source);
                return;
            }
            case 0: {
                // A Failure state carries its exception directly, so the future is only read when
                // no failure is recorded.
                final Object state = ((FutureState)this.source).value;
                Throwable failure;
                if (state instanceof Failure) {
                    failure = ((Failure)state).exception;
                }
                else {
                    failure = null;
                }
                if (failure == null) {
                    Object value;
                    try {
                        final ResultFuture future = (FutureState)this.source;
                        // The future must already be complete; if it is not, this
                        // IllegalStateException is caught by the Throwable handler below and
                        // passed to onError.
                        if (!future.isDone()) {
                            throw new IllegalStateException(TextFormat.format("Future was expected to be done: %s", future));
                        }
                        // Waits through interrupts and restores the interrupt flag afterwards.
                        boolean interrupted = false;
                        while (true) {
                            try {
                                value = future.get();
                            }
                            catch (final InterruptedException ex) {
                                interrupted = true;
                                continue;
                            }
                            catch (final Throwable t) {
                                // An interrupt swallowed by an earlier retry is re-raised on the
                                // thread before the failure leaves the loop.
                                if (interrupted) {
                                    Thread.currentThread().interrupt();
                                }
                                throw t;
                            }
                            if (interrupted) {
                                Thread.currentThread().interrupt();
                            }
                            break;
                        }
                    }
                    catch (final ExecutionException e) {
                        ((AutoZoomFailureHandler)this.target).onError(e.getCause());
                        return;
                    }
                    catch (final Throwable t) {
                        ((AutoZoomFailureHandler)this.target).onError(t);
                        return;
                    }
                    final AutoZoomFailureHandler autoZoomFailureHandler = (AutoZoomFailureHandler)this.target;
                    final Float ratio = (Float)value;
                    // Only a ratio of at least 1.0 is applied. With 2.0f, zoom becomes 2.0 and
                    // refresh(false) runs under the owner's lock, then applyZoom runs outside the
                    // lock. With 0.5f nothing changes.
                    if (ratio >= 1.0f) {
                        final ZoomController p = autoZoomFailureHandler.owner;
                        synchronized (p.lock) {
                            p.zoom = ratio;
                            p.refresh(false);
                        }
                        autoZoomFailureHandler.owner.applyZoom(autoZoomFailureHandler.zoomState, autoZoomFailureHandler.zoomRatio, ratio, autoZoomFailureHandler.callback);
                    }
                    // busy is reset on this path whatever the ratio; the onError branches above
                    // and below return without touching it.
                    autoZoomFailureHandler.owner.busy.set(false);
                }
                else {
                    ((AutoZoomFailureHandler)this.target).onError(failure);
                }
                return;
            }
        }
    }
    
    /**
     * Parameter order is kind, source, target.
     */
    public CallbackTask(final int kind, final Object source, final Object target) {
        this.kind = kind;
        this.source = source;
        this.target = target;
    }
    
    /**
     * Sets the same fields as the other constructor but takes target first. The boolean is not
     * stored.
     */
    public CallbackTask(final Object target, final Object source, final int kind, final boolean ignored) {
        this.kind = kind;
        this.target = target;
        this.source = source;
    }
}
