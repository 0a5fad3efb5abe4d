// Stand-in for Kotlin's EmptyList, under the name the tree uses.
package i8;

import java.util.Collections;
import java.util.List;

public final class s_2 {
    public static final List n = Collections.emptyList();

    private s_2() {
    }
}
