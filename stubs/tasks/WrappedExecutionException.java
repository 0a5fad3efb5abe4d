// Stand-in for Play services Tasks' RuntimeExecutionException: a failed task's exception, thrown by getResult().
package tasks;

public final class WrappedExecutionException extends RuntimeException {
    public WrappedExecutionException(final Throwable cause) {
        super(cause);
    }
}
