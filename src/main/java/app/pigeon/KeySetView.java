/*
 * A set view over the backing map's keys: size, contains and iteration all read that map directly,
 * and the iterator is a WrappedIterator given this set and the map's entry iterator. The only
 * write is remove, which also keeps the parent multimap's total value count in step.
 */
package app.pigeon;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;

/**
 * Live key set of an ArrayMultimap: removing a key removes its values from the multimap.
 */
public final class KeySetView extends AbstractSet {
    public final ArrayMultimap multimap;
    public final transient BackingMap map;

    public KeySetView(ArrayMultimap multimap, BackingMap map) {
        this.multimap = multimap;
        this.map = map;
    }

    @Override
    public final Iterator iterator() {
        return new WrappedIterator(this, map.entrySet().iterator());
    }

    @Override
    public final int size() {
        return map.size();
    }

    @Override
    public final boolean contains(Object obj) {
        return map.containsKey(obj);
    }

    /**
     * Besides dropping the key, clears its value collection, so a WrappedList still holding that
     * collection as its delegate sees it empty. Example: a key with 3 values in a multimap of size
     * 10 leaves size 7 and returns true; a key whose stored collection was already empty is
     * dropped but returns false.
     */
    @Override
    public final boolean remove(Object obj) {
        Collection values = (Collection) map.remove(obj);
        if (values == null) {
            return false;
        }
        int count = values.size();
        values.clear();
        multimap.size -= count;
        return count > 0;
    }
}
