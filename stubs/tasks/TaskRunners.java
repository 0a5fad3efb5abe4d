// Stand-in for Play services Tasks' TaskExecutors.
package tasks;

import exec.InlineExecutor;

public final class TaskRunners {
    public static final InlineExecutor direct = new InlineExecutor();

    private TaskRunners() {
    }
}
