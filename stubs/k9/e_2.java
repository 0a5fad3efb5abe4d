// Stand-in for kotlinx.coroutines' default scheduler: a pool of daemon threads.
package k9;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class e_2 extends f_2 {
    /** The Default dispatcher. */
    public static final e_2 p = new e_2();
    private final ExecutorService pool = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "DefaultDispatcher");
        thread.setDaemon(true);
        return thread;
    });

    private e_2() {
    }

    @Override
    public void execute(Runnable block) {
        pool.execute(block);
    }
}
