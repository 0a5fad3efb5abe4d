// Stand-in for Guava's ListenableFuture. Compile gap: nothing in the tree runs it yet.
package g5;

import java.util.concurrent.Executor;

public interface b_2 {
    /** addListener(listener, executor). */
    void a(Runnable listener, Executor executor);
}
