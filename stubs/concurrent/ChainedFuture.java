// Stand-in for CameraX's chaining future: the chain step waiting on its input future.
package concurrent;

public final class ChainedFuture extends FutureBase {
    public volatile Object input;

    public ChainedFuture(final Object input) {
        this.input = input;
    }

    public boolean cancel(final boolean mayInterruptIfRunning) {
        return completer.future.cancel(mayInterruptIfRunning);
    }
}
