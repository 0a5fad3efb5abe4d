package platform;

public final class ErrorHelper {

    private ErrorHelper() {}

    // Reports a broken invariant of the collections.
    public static void report(String message) {
        throw new AssertionError(message);
    }
}
