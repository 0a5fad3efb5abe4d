// Stand-in for Kotlin's io.closeFinally(Closeable, Throwable), under the name the tree uses.
package p4;

import java.io.Closeable;
import java.io.IOException;

public final class vd {
    private vd() {
    }

    /** Closes the resource; when cause is not null, a failure to close is added to it instead of thrown. */
    public static void a(Closeable resource, Throwable cause) throws IOException {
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
