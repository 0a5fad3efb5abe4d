package app.pigeon;

import java.util.AbstractList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Live view of one key's value list in an ArrayMultimap: changes through it keep the multimap's
 * size, a list that becomes empty leaves the map, and an emptied view picks up a list stored for
 * its key later.
 */
public class WrappedList extends AbstractList {
    public final ArrayMultimap multimap;
    public final Object key;
    public Collection delegate;

    /**
     * ancestor is the view this one is a sub-list of; the multimap only wraps whole lists, so it
     * is null.
     */
    public WrappedList(ArrayMultimap multimap, Object key, List delegate, WrappedList ancestor) {
        this.multimap = multimap;
        this.key = key;
        this.delegate = delegate;
    }

    public final void refreshIfEmpty() {
        if (delegate.isEmpty()) {
            Collection stored = (Collection) multimap.backingMap.get(key);
            if (stored != null) {
                delegate = stored;
            }
        }
    }

    public final void removeIfEmpty() {
        if (delegate.isEmpty()) {
            multimap.backingMap.remove(key);
        }
    }

    private List list() {
        refreshIfEmpty();
        return (List) delegate;
    }

    @Override
    public final int size() {
        return list().size();
    }

    @Override
    public final Object get(int i) {
        return list().get(i);
    }

    @Override
    public final Object set(int i, Object obj) {
        return list().set(i, obj);
    }

    @Override
    public final void add(int i, Object obj) {
        boolean wasEmpty = list().isEmpty();
        ((List) delegate).add(i, obj);
        multimap.size++;
        // A list emptied earlier left the map; it comes back with its first value.
        if (wasEmpty) {
            multimap.backingMap.put(key, delegate);
        }
    }

    @Override
    public final Object remove(int i) {
        Object removed = list().remove(i);
        multimap.size--;
        removeIfEmpty();
        return removed;
    }

    @Override
    public final Iterator iterator() {
        refreshIfEmpty();
        return new WrappedIterator(this);
    }
}
