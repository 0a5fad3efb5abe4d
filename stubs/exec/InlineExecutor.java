// Stand-in for Play services Tasks' direct executor: runs each command on the calling thread.
package exec;

import java.util.concurrent.Executor;

public final class InlineExecutor implements Executor {
    @Override
    public void execute(final Runnable command) {
        command.run();
    }
}
