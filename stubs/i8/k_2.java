// Stand-in for Kotlin's CollectionsKt.sorted, under the name the tree uses.
package i8;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class k_2 {
    private k_2() {
    }

    /** sorted(): a new list of the elements in their natural order. */
    public static List v(Iterable elements) {
        List list = new ArrayList();
        elements.forEach(list::add);
        Collections.sort(list);
        return list;
    }
}
