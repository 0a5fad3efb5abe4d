// Stand-in for Kotlin's MapsKt (mapOf), under the name the tree uses.
package i8;

import java.util.LinkedHashMap;
import java.util.Map;

import h8.f_2;

public final class v_2 {
    private v_2() {
    }

    /** mapOf(vararg pairs): keeps the pairs' order; a later pair wins over an earlier one with the same key. */
    public static Map c(f_2... pairs) {
        Map map = new LinkedHashMap();
        for (f_2 pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
