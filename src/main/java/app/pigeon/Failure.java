package app.pigeon;

/**
 * The value of a FutureState that failed or was cancelled.
 */
public final class Failure {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }
}
