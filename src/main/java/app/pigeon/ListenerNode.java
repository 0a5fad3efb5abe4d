package app.pigeon;

import java.util.concurrent.Executor;

/**
 * A callback to run when a FutureState completes, in the stack held by FutureState.listeners.
 */
public final class ListenerNode {
    // Marks a stack that completion has drained.
    public static final ListenerNode TOMBSTONE = new ListenerNode(null, null);
    public final Runnable task;
    public final Executor executor;
    public ListenerNode next;

    public ListenerNode(Runnable task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }
}
