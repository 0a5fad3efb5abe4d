package internal;

import app.pigeon.FutureState;
import app.pigeon.ListenerNode;
import app.pigeon.WaiterNode;

/**
 * The atomic updates of a FutureState's value and its two stacks.
 */
public abstract class AtomicAccess {
    public abstract boolean casWaiters(FutureState futureState, WaiterNode expect, WaiterNode update);

    public abstract boolean casValue(FutureState futureState, Object expect, Object update);

    public abstract boolean casListeners(FutureState futureState, ListenerNode expect, ListenerNode update);

    // Swaps in the TOMBSTONE and returns the old head.
    public abstract WaiterNode getWaiters(FutureState futureState);

    public abstract ListenerNode getListeners(FutureState futureState);

    public abstract void lazySetNext(WaiterNode waiterNode, WaiterNode next);

    public abstract void lazySetThread(WaiterNode waiterNode, Thread thread);
}
