// Stand-in for Kotlin's closeFinally(AutoCloseable, Throwable), under the name the tree uses.
package p4;

public final class be {
    private be() {
    }

    /** Closes the resource; when cause is not null, a failure to close is added to it instead of thrown. */
    public static void a(AutoCloseable resource, Throwable cause) throws Exception {
        if (resource == null) {
            return;
        }
        if (cause == null) {
            resource.close();
            return;
        }
        try {
            resource.close();
        } catch (Throwable closeError) {
            cause.addSuppressed(closeError);
        }
    }
}
