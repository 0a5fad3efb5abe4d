// Stand-in for CameraX's CallbackToFutureAdapter.Completer: completes the future it was made for.
package completion;

import java.util.concurrent.CompletableFuture;

public final class ResultSink {
    public final CompletableFuture<Object> future = new CompletableFuture<>();

    public boolean set(final Object value) {
        return future.complete(value);
    }

    public boolean setException(final Throwable t) {
        return future.completeExceptionally(t);
    }
}
