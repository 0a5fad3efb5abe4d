// Stand-in for androidx's CallbackToFutureAdapter.Completer: completes the future it was made for. The tree's
// FutureState does the future's work; k1.i_2.Future shows it as a ListenableFuture (g5.b_2).
package k1;

import java.util.concurrent.Executor;

public final class i_2 {
    public final Future future = new Future();

    /** set(value). */
    public boolean a(Object value) {
        return future.set(value);
    }

    /** setCancelled(). */
    public boolean b() {
        return future.cancel(false);
    }

    /** setException(error). */
    public boolean c(Throwable error) {
        return future.setException(error);
    }

    public static final class Future extends app.pigeon.FutureState implements g5.b_2 {
        @Override
        public void a(Runnable listener, Executor executor) {
            addListener(listener, executor);
        }
    }
}
