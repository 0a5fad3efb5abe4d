package app.pigeon;

/**
 * A thread blocked in FutureState.get(), in the stack held by FutureState.waiters.
 */
public final class WaiterNode {
    // Marks a stack that completion has drained.
    public static final WaiterNode TOMBSTONE = new WaiterNode();
    public volatile WaiterNode next;
    public volatile Thread thread;
}
