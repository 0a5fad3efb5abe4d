// Stand-in for Kotlin's CollectionsKt (listOf, throwIndexOverflow), under the name the tree uses.
package i8;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class l_2 {
    private l_2() {
    }

    /** listOf(element): a list of the one element. */
    public static List b(Object element) {
        return Collections.singletonList(element);
    }

    /** listOf(vararg): a fixed-size list of the elements. */
    public static List c(Object... elements) {
        return Arrays.asList(elements);
    }

    /** throwIndexOverflow(): an index passed Integer.MAX_VALUE. */
    public static void e() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
