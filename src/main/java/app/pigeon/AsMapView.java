/*
 * Presents an ArrayMultimap's BackingMap as an ordinary Map from key to value list. Reads and
 * sizes go to the backing map. Removal and clearing also keep the multimap's size count in step.
 */
package app.pigeon;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;
import java.util.Set;

/**
 * Live map view of an ArrayMultimap: each key maps to its wrapped value list, and removing a key
 * removes its values from the multimap.
 */
public final class AsMapView extends AbstractMap {
    public final transient BackingMap map;
    public final ArrayMultimap multimap;
    private transient Set entrySetView;

    public AsMapView(ArrayMultimap multimap, BackingMap map) {
        this.multimap = multimap;
        this.map = map;
    }

    @Override
    public final Set entrySet() {
        // The entry set is built once and reused; its iterator is a WrappedIterator over this
        // view, and its size is the backing map's key count.
        if (entrySetView == null) {
            entrySetView = new AbstractSet() {
                @Override
                public Iterator iterator() {
                    return new WrappedIterator(AsMapView.this);
                }

                @Override
                public int size() {
                    return map.size();
                }
            };
        }
        return entrySetView;
    }

    @Override
    public final Object get(Object key) {
        List list = (List) map.get(key);
        if (list == null) {
            return null;
        }
        // A missing key gives null, not an empty list; a RandomAccess value list is wrapped as
        // RandomAccessWrappedList and any other list as WrappedList.
        return list instanceof RandomAccess ? new RandomAccessWrappedList(multimap, key, list, null) : new WrappedList(multimap, key, list, null);
    }

    /**
     * Returns a copy of the key's values, which leave the multimap.
     */
    @Override
    public final Object remove(Object key) {
        Collection values = (Collection) map.remove(key);
        if (values == null) {
            return null;
        }
        // The copy is taken before values.clear(); otherwise the caller would get an empty list. A
        // key holding 3 values lowers multimap.size by 3.
        ArrayList copy = new ArrayList(values);
        multimap.size -= values.size();
        values.clear();
        return copy;
    }

    @Override
    public final boolean containsKey(Object key) {
        return map.containsKey(key);
    }

    @Override
    public final Set keySet() {
        return multimap.keySet();
    }

    @Override
    public final int size() {
        return map.size();
    }

    @Override
    public final void clear() {
        // Clearing goes through the multimap instead of the backing map, so the multimap's own
        // clear runs.
        multimap.clear();
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality, hashing and text all follow the backing map, so this view equals any map
        // holding the same key-to-list pairs.
        return this == obj || map.equals(obj);
    }

    @Override
    public final int hashCode() {
        return map.hashCode();
    }

    @Override
    public final String toString() {
        return map.toString();
    }
}
