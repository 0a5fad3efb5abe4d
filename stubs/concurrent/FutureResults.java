// Stand-in for CameraX's Futures.getDone: the value of a future that has finished.
package concurrent;

import app.pigeon.ResultFuture;
import java.util.concurrent.ExecutionException;
import util.TextFormat;

public final class FutureResults {
    private FutureResults() {
    }

    /** Throws ExecutionException if the future failed, CancellationException if it was cancelled. */
    public static Object getDone(final ResultFuture future) throws ExecutionException {
        if (!future.isDone()) {
            throw new IllegalStateException(TextFormat.format("Future was expected to be done: %s", future));
        }
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (final InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
