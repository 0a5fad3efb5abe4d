// Stand-in for Kotlin's SetsKt (setOf), under the name the tree uses.
package i8;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public final class i_2 {
    private i_2() {
    }

    /** setOf(vararg elements). */
    public static Set k(Object[] elements) {
        return new LinkedHashSet(Arrays.asList(elements));
    }
}
