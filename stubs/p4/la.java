// Stand-in for the pigeon-generated wrapError helper (Kotlin, under the name the tree uses): the error reply list.
package p4;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;

public final class la {
    private la() {
    }

    /** [class name, toString, "Cause: …, Stacktrace: …"]: the three parts Dart reads as code, message, details. */
    public static ArrayList a(Throwable t) {
        return new ArrayList(Arrays.asList(t.getClass().getSimpleName(), t.toString(),
                "Cause: " + t.getCause() + ", Stacktrace: " + Log.getStackTraceString(t)));
    }
}
