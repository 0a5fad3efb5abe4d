// Stand-in for Play services Tasks' SuccessContinuation: the next task, made from a task's result.
package tasks;

public interface ResultContinuation {
    PendingResult then(Object result) throws Exception;
}
