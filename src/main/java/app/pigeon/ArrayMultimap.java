/*
 * Maps each key to an ArrayList of values in backingMap, and keeps size as the total count of
 * values across all keys.
 */
package app.pigeon;

import util.Checks;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import platform.ErrorHelper;

public final class ArrayMultimap extends AbstractMultimapView implements Serializable {
    public final transient BackingMap backingMap;
    public transient int size;

    public ArrayMultimap() {
        super(0);
        BackingMap map = new BackingMap();
        // A freshly created backing map must start out empty.
        if (!map.isEmpty()) {
            Checks.fail();
            throw null;
        }
        this.backingMap = map;
    }

    /**
     * Each value list is emptied before the map is cleared, so a list reference taken earlier also
     * ends up empty; size then returns to zero.
     */
    public final void clear() {
        BackingMap map = this.backingMap;
        Iterator it = map.values().iterator();
        while (it.hasNext()) {
            ((Collection) it.next()).clear();
        }
        map.clear();
        this.size = 0;
    }

    /**
     * Duplicates are kept: calling put(k, v) twice gives k the list [v, v] and raises size by 2. A
     * new key's list is stored only after its first add succeeds.
     */
    public final boolean put(Object key, Object value) {
        BackingMap map = this.backingMap;
        Collection values = (Collection) map.get(key);
        if (values == null) {
            ArrayList list = new ArrayList(3);
            if (list.add(value)) {
                this.size++;
                map.put(key, list);
                return true;
            }
            ErrorHelper.report("New Collection violated the Collection spec");
            return false;
        } else if (!values.add(value)) {
            return false;
        } else {
            this.size++;
            return true;
        }
    }
}
