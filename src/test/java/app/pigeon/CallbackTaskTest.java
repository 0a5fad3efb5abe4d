/*
 * Checks app.pigeon CallbackTask kinds, each reached the way its caller runs it. Kind 0 is added
 * as a listener on a FutureState with TaskRunners.direct, kind 1 is run with an event, and the
 * other kinds are reached through TaskResult's listeners and continuations. The zoom fixture is an
 * AutoZoomFailureHandler over a ZoomController, a ZoomState at 1 and the applied list. Zoom
 * failures are read back from the AutoZoom log tag.
 */
package app.pigeon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import concurrent.ChainedFuture;
import events.EventItem;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import tasks.PendingResult;
import tasks.TaskResult;
import tasks.TaskRunners;

/** CallbackTask's kinds, each run the way its caller runs it. */
@RunWith(RobolectricTestRunner.class)
public class CallbackTaskTest {
    /**
     * Collects each ratio the handler applies, so a test can see whether a zoom went through.
     */
    private final List<Float> applied = new ArrayList<>();
    private final ZoomController controller = new ZoomController();
    private final ZoomState zoomState = new ZoomState(1f);
    private final AutoZoomFailureHandler handler = new AutoZoomFailureHandler(controller, zoomState, 1f, applied::add, 3f);

    /**
     * Marks the controller busy first so each test can check that the callback clears it. It then
     * registers kind 0 on the future with the direct runner, so completing the future runs the
     * callback at once.
     */
    private CallbackTask zoomCallback(FutureState zoom) {
        controller.busy.set(true);
        CallbackTask callback = new CallbackTask(0, zoom, handler);
        zoom.addListener(callback, TaskRunners.direct);
        return callback;
    }

    /**
     * Requires busy to have been cleared, then returns the throwable of the first AutoZoom log
     * entry.
     */
    private Throwable loggedFailure() {
        assertFalse(controller.busy.get());
        return ShadowLog.getLogsForTag("AutoZoom").get(0).throwable;
    }

    @Test
    public void kindZeroAppliesAFinishedZoomAndClearsBusy() {
        FutureState zoom = new FutureState();
        // toString shows the handler inside CallbackTask{...}.
        assertEquals("CallbackTask{" + handler + "}", zoomCallback(zoom).toString());
        // Completing with 2.5 runs the callback right away, which sets the controller zoom and the
        // zoom state to 2.5 and adds 2.5 to applied.
        zoom.set(2.5f);
        assertEquals(2.5f, controller.zoom, 0);
        assertEquals(2.5f, zoomState.ratio, 0);
        assertEquals(List.of(2.5f), applied);
        assertFalse(controller.busy.get());
    }

    @Test
    public void kindZeroLeavesRatiosBelowOneButClearsBusy() {
        FutureState zoom = new FutureState();
        zoomCallback(zoom);
        // 0.5 is below 1, so nothing is applied and the zoom stays 1, yet busy is still cleared.
        zoom.set(0.5f);
        assertEquals(1f, controller.zoom, 0);
        assertTrue(applied.isEmpty());
        assertFalse(controller.busy.get());
    }

    @Test
    public void kindZeroReportsFailureNotDoneAndExecutionException() {
        Exception cause = new Exception("camera closed");
        FutureState failed = new FutureState();
        zoomCallback(failed);
        // A failed future logs its cause under AutoZoom and clears busy.
        failed.setException(cause);
        assertSame(cause, loggedFailure());

        ShadowLog.clear();
        // Running the callback on a future that is not yet done logs a failure whose message
        // starts with "Future was expected to be done: ".
        zoomCallback(new FutureState()).run();
        assertTrue(loggedFailure().getMessage().startsWith("Future was expected to be done: "));

        ShadowLog.clear();
        // get throws an ExecutionException wrapping cause even though the future has a value, and
        // the logged throwable is the unwrapped cause, with nothing applied.
        FutureState throwing = new FutureState() {
            @Override
            public Object get() throws ExecutionException {
                throw new ExecutionException(cause);
            }
        };
        zoomCallback(throwing);
        throwing.set(2f);
        assertSame(cause, loggedFailure());
        assertTrue(applied.isEmpty());
    }

    @Test
    public void kindOneHandsTheEventToItsHandler() {
        List<Object> handled = new ArrayList<>();
        EventItem event = new EventItem(String.class, "storage low");
        // Kind 1 passes the event to the handler as it is.
        new CallbackTask(1, event, (events.EventHandler) handled::add).run();
        assertEquals(List.of(event), handled);
    }

    @Test
    public void kindTwoPassesValueCancellationOrFailureOn() throws Exception {
        Exception cause = new Exception("no surface");
        // Outcome 0 sets a value, 1 cancels and 2 fails. Each outcome must reach the chained
        // future, and the chained input is cleared afterwards.
        for (int outcome = 0; outcome < 3; outcome++) {
            FutureState input = new FutureState();
            ChainedFuture chained = new ChainedFuture(input);
            input.addListener(new CallbackTask(2, input, chained), TaskRunners.direct);
            if (outcome == 0) {
                input.set("frame");
                assertEquals("frame", chained.completer.future.get());
            } else if (outcome == 1) {
                input.cancel(true);
                assertTrue(chained.completer.future.isCancelled());
            } else {
                input.setException(cause);
                // handle maps the failure to its throwable, so get returns cause instead of
                // throwing.
                assertSame(cause, chained.completer.future.handle((value, t) -> t).get());
            }
            assertNull(chained.input);
        }
    }

    @Test
    public void kindThreeCallsTheCompleteListenerUnderItsLock() {
        // Kind 3 is reached through addCompleteListener: setting the result calls the listener
        // once with clip1.mp4.
        TaskResult task = new TaskResult();
        List<Object> results = new ArrayList<>();
        task.addCompleteListener(TaskRunners.direct, done -> results.add(done.getResult()));
        task.setResult("clip1.mp4");
        assertEquals(List.of("clip1.mp4"), results);
    }

    @Test
    public void defaultKindRunsTheContinuation() {
        // The continuation returns a new TaskResult holding the length of clip1.mp4, which is 9.
        TaskResult source = new TaskResult();
        PendingResult length = source.onSuccessTask(TaskRunners.direct, result -> {
            TaskResult next = new TaskResult();
            next.setResult(((String) result).length());
            return next;
        });
        source.setResult("clip1.mp4");
        assertEquals(9, length.getResult());
    }

    @Test
    public void defaultKindFailsOrCancelsTheResult() {
        Exception cause = new Exception("no storage");
        // A failed source passes its exception on, and a canceled one passes its cancellation. A
        // continuation that returns null fails with "Continuation returned null", and one that
        // throws fails with what it threw.
        TaskResult failed = new TaskResult();
        TaskResult canceled = new TaskResult();
        TaskResult empty = new TaskResult();
        PendingResult fromFailed = failed.onSuccessTask(TaskRunners.direct, result -> new TaskResult());
        PendingResult fromCanceled = canceled.onSuccessTask(TaskRunners.direct, result -> new TaskResult());
        PendingResult fromNull = empty.onSuccessTask(TaskRunners.direct, result -> null);
        PendingResult fromThrow = empty.onSuccessTask(TaskRunners.direct, result -> {
            throw cause;
        });
        failed.setException(cause);
        canceled.cancel();
        empty.setResult("clip1.mp4");
        assertSame(cause, fromFailed.getException());
        assertTrue(fromCanceled.isCanceled());
        assertEquals("Continuation returned null", fromNull.getException().getMessage());
        assertSame(cause, fromThrow.getException());
    }
}
