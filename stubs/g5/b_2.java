// Stand-in for Guava's ListenableFuture (k1.i_2.Future is the one the futures here make).
package g5;

import java.util.concurrent.Executor;

public interface b_2 {
    /** addListener(listener, executor). */
    void a(Runnable listener, Executor executor);
}
