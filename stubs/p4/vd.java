// Stand-in for Kotlin's io.closeFinally(Closeable, Throwable), under the name the tree uses.
package p4;

import java.io.Closeable;

public final class vd {
    private vd() {
    }

    /** Closes the resource as be.a does for any AutoCloseable. */
    public static void a(Closeable resource, Throwable cause) throws Exception {
        be.a(resource, cause);
    }
}
