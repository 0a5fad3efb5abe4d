package app.pigeon;

import internal.AtomicAccess;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.locks.LockSupport;

/**
 * A future completed once by set, setException or cancel. value is null while pending, a Failure
 * when failed or cancelled, else the result. waiters holds the threads blocked in get(),
 * listeners the callbacks to run on completion; completion swaps both to their TOMBSTONE.
 */
public class FutureState implements ResultFuture {
    private static final AtomicAccess ATOMIC = new AtomicReferenceHandler();
    // Stands for a null result, since null means pending.
    private static final Object NULL = new Object();
    public volatile Object value;
    public volatile WaiterNode waiters;
    public volatile ListenerNode listeners;

    public boolean set(Object result) {
        return complete(result == null ? NULL : result);
    }

    public boolean setException(Throwable throwable) {
        return complete(new Failure(throwable));
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return complete(new Failure(new CancellationException("Future.cancel() was called.")));
    }

    private boolean complete(Object result) {
        if (!ATOMIC.casValue(this, null, result)) {
            return false;
        }
        for (WaiterNode node = ATOMIC.getWaiters(this); node != null; node = node.next) {
            Thread thread = node.thread;
            if (thread != null) {
                ATOMIC.lazySetThread(node, null);
                LockSupport.unpark(thread);
            }
        }
        // The stack holds the callbacks newest first; they run in the order they were added.
        ListenerNode reversed = null;
        for (ListenerNode head = ATOMIC.getListeners(this); head != null; ) {
            ListenerNode next = head.next;
            head.next = reversed;
            reversed = head;
            head = next;
        }
        for (; reversed != null; reversed = reversed.next) {
            reversed.executor.execute(reversed.task);
        }
        return true;
    }

    /**
     * Runs task on executor once the future completes, or at once if it already has.
     */
    public void addListener(Runnable task, Executor executor) {
        ListenerNode node = new ListenerNode(task, executor);
        for (ListenerNode head = listeners; head != ListenerNode.TOMBSTONE; head = listeners) {
            node.next = head;
            if (ATOMIC.casListeners(this, head, node)) {
                return;
            }
        }
        executor.execute(task);
    }

    @Override
    public boolean isDone() {
        return value != null;
    }

    @Override
    public boolean isCancelled() {
        return value instanceof Failure && ((Failure) value).exception instanceof CancellationException;
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        try {
            return get(-1, TimeUnit.NANOSECONDS);
        } catch (TimeoutException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Waits for completion, without a time limit when timeout is negative.
     */
    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        long end = System.nanoTime() + unit.toNanos(timeout);
        WaiterNode node = new WaiterNode();
        ATOMIC.lazySetThread(node, Thread.currentThread());
        boolean queued = false;
        while (value == null) {
            if (Thread.interrupted()) {
                throw new InterruptedException();
            }
            if (!queued) {
                WaiterNode head = waiters;
                if (head == WaiterNode.TOMBSTONE) {
                    break;
                }
                ATOMIC.lazySetNext(node, head);
                queued = ATOMIC.casWaiters(this, head, node);
            } else if (timeout < 0) {
                LockSupport.park(this);
            } else if (end - System.nanoTime() > 0) {
                LockSupport.parkNanos(this, end - System.nanoTime());
            } else {
                throw new TimeoutException("Waited " + timeout + " " + unit);
            }
        }
        Object result = value;
        if (result instanceof Failure) {
            Throwable exception = ((Failure) result).exception;
            if (exception instanceof CancellationException) {
                throw (CancellationException) exception;
            }
            throw new ExecutionException(exception);
        }
        return result == NULL ? null : result;
    }
}
