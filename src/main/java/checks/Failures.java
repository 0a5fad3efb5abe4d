/*
 * Raises an IndexOutOfBoundsException with the given message; raise never returns normally.
 */
package checks;

public final class Failures {

    private Failures() {}

    public static void raise(String message) {
        throw new IndexOutOfBoundsException(message);
    }
}
