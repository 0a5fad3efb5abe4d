/*
 * Entry set view of a SingletonImmutableMap whose size is fixed at 1. Iteration and array copies
 * go through an EntrySetList created on first use and cached in the inherited cachedList field,
 * while contains queries the map directly.
 */
package app.pigeon;

import java.util.Iterator;
import java.util.Map;

public final class MapEntrySet extends BaseImmutableSet {
    public final transient SingletonImmutableMap map;
    public final transient Object[] entries;
    /**
     * Always 1, whatever the length of entries.
     */
    public final transient int size;

    public MapEntrySet(SingletonImmutableMap map, Object[] entries) {
        this.map = map;
        this.entries = entries;
        this.size = 1;
    }

    @Override
    public final int copyIntoArray(int offset, Object[] array) {
        // The list view is created lazily and cached.
        BaseImmutableList list = this.cachedList;
        if (list == null) {
            list = new EntrySetList(this);
            this.cachedList = list;
        }
        return list.copyIntoArray(offset, array);
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // A null value never matches; otherwise the entry counts only if the map holds an
            // equal value under its key.
            if (value != null && value.equals(this.map.get(key))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Iterator iterator() {
        // Same lazy creation as copyIntoArray, so whichever of the two runs first creates the
        // shared list.
        BaseImmutableList list = this.cachedList;
        if (list == null) {
            list = new EntrySetList(this);
            this.cachedList = list;
        }
        return list.listIterator(0);
    }

    @Override
    public final int size() {
        return this.size;
    }
}
