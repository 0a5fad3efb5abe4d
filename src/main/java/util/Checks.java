/*
 * Throws IllegalArgumentException or IllegalStateException on behalf of callers.
 */
package util;

/**
 * Argument and state checks.
 */
public final class Checks {

    private Checks() {}

    public static void fail() {
        throw new IllegalArgumentException();
    }

    /**
     * Throws only when the condition is false, and uses the message as given.
     */
    public static void checkState(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
