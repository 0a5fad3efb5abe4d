// Stand-in for Kotlin's EmptyMap, under the name the tree uses.
package i8;

import java.util.Collections;
import java.util.Map;

public final class t_2 {
    public static final Map n = Collections.emptyMap();

    private t_2() {
    }
}
