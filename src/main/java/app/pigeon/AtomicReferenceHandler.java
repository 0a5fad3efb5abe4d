/*
 * Implements the AtomicAccess updates on a FutureState by locking the FutureState itself. Each
 * compare-and-set or swap is therefore atomic only against code that synchronizes on the same
 * object.
 */
package app.pigeon;

import internal.AtomicAccess;

public final class AtomicReferenceHandler extends AtomicAccess {

    @Override
    public final boolean casListeners(FutureState futureState, WaiterNode waiterNode, WaiterNode waiterNode2) {
        // Comparison is by reference: the listeners field changes to the new node only if it holds
        // the exact expected object, and the result tells whether it did.
        synchronized (futureState) {
            if (futureState.listeners != waiterNode) {
                return false;
            }
            futureState.listeners = waiterNode2;
            return true;
        }
    }

    @Override
    public final boolean casValue(FutureState futureState, Object obj, Object obj2) {
        synchronized (futureState) {
            if (futureState.value != obj) {
                return false;
            }
            futureState.value = obj2;
            return true;
        }
    }

    @Override
    public final boolean casWaiters(FutureState futureState, WaiterHead waiterHead, WaiterHead waiterHead2) {
        synchronized (futureState) {
            if (futureState.waiters != waiterHead) {
                return false;
            }
            futureState.waiters = waiterHead2;
            return true;
        }
    }

    @Override
    public final WaiterNode getListeners(FutureState futureState) {
        WaiterNode waiterNode;
        // Swaps in the TOMBSTONE marker and returns the previous head. If the head is already
        // TOMBSTONE it stays that way, so a second call simply returns TOMBSTONE.
        WaiterNode waiterNode2 = WaiterNode.TOMBSTONE;
        synchronized (futureState) {
            waiterNode = futureState.listeners;
            if (waiterNode != waiterNode2) {
                futureState.listeners = waiterNode2;
            }
        }
        return waiterNode;
    }

    @Override
    public final WaiterHead getWaiters(FutureState futureState) {
        WaiterHead waiterHead;
        WaiterHead waiterHead2 = WaiterHead.TOMBSTONE;
        synchronized (futureState) {
            waiterHead = futureState.waiters;
            if (waiterHead != waiterHead2) {
                futureState.waiters = waiterHead2;
            }
        }
        return waiterHead;
    }

    @Override
    public final void lazySetNext(WaiterNode waiterNode, WaiterNode waiterNode2) {
        // Unlike the updates above, this write takes no lock.
        waiterNode.next = waiterNode2;
    }

    @Override
    public final void lazySetThread(WaiterNode waiterNode, Thread thread) {
        waiterNode.thread = thread;
    }
}
