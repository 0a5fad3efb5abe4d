/*
 * Implements the AtomicAccess updates on a FutureState by locking the FutureState itself. Each
 * compare-and-set or swap is therefore atomic only against code that synchronizes on the same
 * object.
 */
package app.pigeon;

import internal.AtomicAccess;

public final class AtomicReferenceHandler extends AtomicAccess {

    @Override
    public final boolean casWaiters(FutureState futureState, WaiterNode expect, WaiterNode update) {
        // Comparison is by reference: the waiters field changes to the new node only if it holds
        // the exact expected object, and the result tells whether it did.
        synchronized (futureState) {
            if (futureState.waiters != expect) {
                return false;
            }
            futureState.waiters = update;
            return true;
        }
    }

    @Override
    public final boolean casValue(FutureState futureState, Object expect, Object update) {
        synchronized (futureState) {
            if (futureState.value != expect) {
                return false;
            }
            futureState.value = update;
            return true;
        }
    }

    @Override
    public final boolean casListeners(FutureState futureState, ListenerNode expect, ListenerNode update) {
        synchronized (futureState) {
            if (futureState.listeners != expect) {
                return false;
            }
            futureState.listeners = update;
            return true;
        }
    }

    @Override
    public final WaiterNode getWaiters(FutureState futureState) {
        WaiterNode head;
        // Swaps in the TOMBSTONE marker and returns the previous head. If the head is already
        // TOMBSTONE it stays that way, so a second call simply returns TOMBSTONE.
        WaiterNode tombstone = WaiterNode.TOMBSTONE;
        synchronized (futureState) {
            head = futureState.waiters;
            if (head != tombstone) {
                futureState.waiters = tombstone;
            }
        }
        return head;
    }

    @Override
    public final ListenerNode getListeners(FutureState futureState) {
        ListenerNode head;
        ListenerNode tombstone = ListenerNode.TOMBSTONE;
        synchronized (futureState) {
            head = futureState.listeners;
            if (head != tombstone) {
                futureState.listeners = tombstone;
            }
        }
        return head;
    }

    @Override
    public final void lazySetNext(WaiterNode waiterNode, WaiterNode next) {
        // Unlike the updates above, this write takes no lock.
        waiterNode.next = next;
    }

    @Override
    public final void lazySetThread(WaiterNode waiterNode, Thread thread) {
        waiterNode.thread = thread;
    }
}
