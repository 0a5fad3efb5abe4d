/*
 * Drives FutureState, CallbackTask and task results through their callbacks from one JUnit test
 * under Robolectric, and prints what each path leaves behind. The compare-and-set helpers on a
 * bare FutureState come first. Then one CallbackTask of each numbered kind is wired to its source:
 * a zoom future, an event, a failed input future, and a task with a complete listener and success
 * continuations. All work goes to the executor named direct, and each print reads state right
 * after the trigger, so the output relies on that executor running the work before the trigger
 * returns.
 */
package examples;

import app.pigeon.AtomicReferenceHandler;
import app.pigeon.AutoZoomFailureHandler;
import app.pigeon.CallbackTask;
import app.pigeon.FutureState;
import app.pigeon.ListenerNode;
import app.pigeon.ZoomController;
import app.pigeon.ZoomState;
import concurrent.ChainedFuture;
import events.EventItem;
import exec.InlineExecutor;
import tasks.PendingResult;
import tasks.TaskResult;
import tasks.TaskRunners;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays the callers of the future's state and of CallbackTask: a zoom future's callback, an event
 * dispatch, a chained future, a task's complete listener and a success continuation. Runs under
 * Robolectric, for the auto-zoom controller's clock and log.
 */
public final class FuturesExample {
    /**
     * Runs the Robolectric test class through JUnit from a plain main, prints each failure's stack
     * trace to stderr, and exits with 0 only when every test passed, 1 otherwise.
     */
    public static void main(String[] args) {
        Result result = new JUnitCore().run(Run.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static final class Run {
        @Test
        public void run() throws Exception {
            InlineExecutor direct = TaskRunners.direct;
            AtomicReferenceHandler atomic = new AtomicReferenceHandler();
            FutureState state = new FutureState();
            // The four calls run left to right inside the string concatenation, so their order
            // matters: the second casValue sees what the first one left, and the two getListeners
            // calls see the list as the casListeners push and the first read leave it.
            System.out.println("future state: set value from pending " + atomic.casValue(state, null, "v1")
                    + ", again " + atomic.casValue(state, null, "v2") + "; push a listener " + atomic.casListeners(state, null, new ListenerNode(null, null))
                    + ", drain returns the head " + (atomic.getListeners(state) != ListenerNode.TOMBSTONE)
                    + ", then the tombstone " + (atomic.getListeners(state) == ListenerNode.TOMBSTONE));

            // Kind 0: the auto-zoom callback of a zoom-ratio future.
            for (Object outcome : new Object[] {2.5f, 0.5f, new Exception("camera closed")}) {
                // A fresh controller and zoom state per outcome keep the three runs apart; busy is
                // set first so each run shows what the callback leaves it at.
                ZoomController controller = new ZoomController();
                controller.busy.set(true);
                ZoomState zoomState = new ZoomState(1f);
                // The last argument is the outcome itself for the two Float outcomes and 3 for the
                // exception, e.g. 2.5 on the first pass; the lambda prints the ratio it is asked
                // to apply and reports success.
                AutoZoomFailureHandler handler = new AutoZoomFailureHandler(controller, zoomState, 1f, ratio -> {
                    System.out.println("  camera zoom set to " + ratio);
                    return true;
                }, outcome instanceof Float ? (Float) outcome : 3f);
                FutureState zoom = new FutureState();
                CallbackTask callback = new CallbackTask(0, zoom, handler);
                // The callback is attached before the future completes, so it is set or
                // setException that sets it off, on direct.
                zoom.addListener(callback, direct);
                if (outcome instanceof Float) {
                    zoom.set(outcome);
                } else {
                    zoom.setException((Exception) outcome);
                }
                System.out.println(callback.getClass().getSimpleName() + " kind 0, zoom future " + outcome + ": controller zoom "
                        + controller.zoom + ", zoom state " + zoomState.ratio + ", busy " + controller.busy.get());
                for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AutoZoom")) {
                    System.out.println("  log AutoZoom: " + item.msg + " (" + item.throwable + ")");
                }
                // Clearing the shadow log keeps one outcome's AutoZoom lines out of the next
                // outcome's print.
                ShadowLog.clear();
            }

            // Kind 1: an event handed to its handler.
            direct.execute(new CallbackTask(1, new EventItem(String.class, "storage low"),
                    (events.EventHandler) event -> System.out.println("kind 1, event handled: " + event.payload)));

            // Kind 2: a finished input future passed on to the chained future.
            FutureState input = new FutureState();
            ChainedFuture chained = new ChainedFuture(input);
            // The input future is both the future the callback is attached to and the one it is
            // given, with chained as the receiver.
            input.addListener(new CallbackTask(2, input, chained), direct);
            input.setException(new IllegalStateException("no surface"));
            // The handle lambda passes on only t, so get yields the failure as a value for
            // printing; input cleared reports whether chained dropped its input reference.
            System.out.println("kind 2, failed input: chained future failed with "
                    + chained.completer.future.handle((value, t) -> t).get() + ", input cleared " + (chained.input == null));

            // Kind 3 and the default kind: a task's complete listener and a success continuation.
            TaskResult task = new TaskResult();
            // The listener and the continuation are both added while task has no result, so
            // setResult below is what completes them.
            task.addCompleteListener(direct, done -> System.out.println("kind 3, task complete, result " + done.getResult()));
            // The continuation maps the string result to a new, already finished TaskResult
            // holding its length: for clip1.mp4 that is 9, which next.getResult() then prints.
            PendingResult next = task.onSuccessTask(direct, result -> {
                TaskResult length = new TaskResult();
                length.setResult(((String) result).length());
                return length;
            });
            task.setResult("clip1.mp4");
            System.out.println("default kind, continuation's task: " + next.getResult());
            TaskResult source = new TaskResult();
            // This continuation returns null instead of a task, so the print shows the exception
            // that failed holds for that case.
            PendingResult failed = source.onSuccessTask(direct, result -> null);
            source.setResult("clip2.mp4");
            System.out.println("default kind, continuation returning null: " + failed.getException());
        }
    }
}
