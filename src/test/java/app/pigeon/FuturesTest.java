/*
 * Drives FutureState's three compare-and-set fields through AtomicReferenceHandler, then tests the
 * future's public life cycle: completion once from another thread, listeners run in the order they
 * were added, failure, cancellation and timeout. Draining the waiters or listeners leaves the
 * TOMBSTONE node of WaiterNode or ListenerNode in place. After that, a listener added late runs at
 * once.
 */
package app.pigeon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import org.junit.Test;

/** The future's state under AtomicReferenceHandler, and the callbacks that CallbackTask runs. */
public class FuturesTest {
    private final AtomicReferenceHandler atomic = new AtomicReferenceHandler();

    @Test
    public void updatesSucceedOnlyFromTheExpectedState() {
        FutureState future = new FutureState();
        // casValue succeeds only when the current value is the one expected. null to done works, a
        // second attempt that expects null fails, and the value stays done.
        assertTrue(atomic.casValue(future, null, "done"));
        assertFalse(atomic.casValue(future, null, "again"));
        assertEquals("done", future.value);

        WaiterNode node = new WaiterNode();
        assertTrue(atomic.casWaiters(future, null, node));
        assertFalse(atomic.casWaiters(future, null, new WaiterNode()));
        ListenerNode head = new ListenerNode(() -> {}, Runnable::run);
        assertTrue(atomic.casListeners(future, null, head));
        // The expected node is a new one rather than head, so the swap fails and head stays in
        // place for the drain below.
        assertFalse(atomic.casListeners(future, new ListenerNode(null, null), null));

        // Draining swaps in the tombstone and returns the old head, once.
        assertSame(node, atomic.getWaiters(future));
        assertSame(WaiterNode.TOMBSTONE, atomic.getWaiters(future));
        assertSame(head, atomic.getListeners(future));
        assertSame(ListenerNode.TOMBSTONE, atomic.getListeners(future));
    }

    @Test
    public void futureCompletesOnceAndWakesWaitersAndListeners() throws Exception {
        FutureState future = new FutureState();
        List<String> ran = new ArrayList<>();
        future.addListener(() -> ran.add("first"), Runnable::run);
        future.addListener(() -> ran.add("second"), Runnable::run);
        // The setter sleeps 50 ms so that, in the usual case, get on the test thread blocks as a
        // waiter before the value arrives, which exercises the wake-up path.
        Thread setter = new Thread(() -> {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            future.set(1.5f);
        });
        setter.start();
        assertEquals(1.5f, future.get());
        setter.join();
        // Both listeners ran once, in the order they were added, when set completed the future.
        assertEquals(List.of("first", "second"), ran);
        // All three calls must return false once the future is set. Because of short-circuit
        // evaluation, each one runs only if the one before it returned false.
        assertFalse(future.set(2f) || future.setException(new Exception()) || future.cancel(true));
        // A listener added after completion runs at once on the direct executor, so late becomes
        // the third entry.
        future.addListener(() -> ran.add("late"), Runnable::run);
        assertEquals("late", ran.get(2));
        // Completion drained the waiter list and left the tombstone in its place.
        assertSame(WaiterNode.TOMBSTONE, future.waiters);
    }

    @Test
    public void failedCancelledAndPendingFutures() throws Exception {
        FutureState failed = new FutureState();
        Exception cause = new Exception("no zoom");
        failed.setException(cause);
        // setException stores the exception wrapped in a Failure as the value, and get rethrows it
        // as the cause of an ExecutionException.
        assertSame(cause, ((Failure) failed.value).exception);
        assertSame(cause, assertThrows(ExecutionException.class, failed::get).getCause());
        FutureState cancelled = new FutureState();
        // cancel(false) on a pending future returns true, and a cancelled future also counts as
        // done.
        assertTrue(cancelled.cancel(false));
        assertTrue(cancelled.isCancelled() && cancelled.isDone());
        assertThrows(CancellationException.class, cancelled::get);
        FutureState pending = new FutureState();
        // A timed get on a pending future throws after 10 ms. A null set afterwards is a real
        // result, and get returns null.
        assertThrows(TimeoutException.class, () -> pending.get(10, TimeUnit.MILLISECONDS));
        pending.set(null);
        assertNull(pending.get());
    }
}
