// Stand-in for Kotlin's CollectionsKt (listOf, throwIndexOverflow), under the name the tree uses.
package i8;

import java.util.Arrays;
import java.util.List;

public final class l_2 {
    private l_2() {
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
