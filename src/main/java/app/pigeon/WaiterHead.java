package app.pigeon;

import java.util.concurrent.Executor;

/**
 * A callback to run when a FutureState completes, in the stack held by FutureState.waiters.
 */
public final class WaiterHead {
    // Marks a stack that completion has drained.
    public static final WaiterHead TOMBSTONE = new WaiterHead(null, null);
    public final Runnable task;
    public final Executor executor;
    public WaiterHead next;

    public WaiterHead(Runnable task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }
}
