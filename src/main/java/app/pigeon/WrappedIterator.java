/*
 * Iterates views of a multimap, either an AsMapView's map entries, a KeySetView's keys, or a
 * WrappedList's backing collection, with the mode fixed by the constructor used. In every mode
 * remove also lowers the shared multimap.size by the number of values dropped, keeping the count
 * in step with the backing collections. Mode 2 throws ConcurrentModificationException once the
 * WrappedList's delegate is no longer the collection captured at construction.
 */
package app.pigeon;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.RandomAccess;
import util.Checks;

// Mode 0: map entries with wrapped value collections; mode 1: map keys; mode 2: elements of a wrapped collection.
public class WrappedIterator implements Iterator {
    public final Iterator delegate;
    public final int mode;
    public final Object owner;
    /**
     * Mode 0 keeps the last returned value collection, mode 1 the last entry, and mode 2 the
     * delegate seen at construction; null in modes 0 and 1 means remove is not allowed.
     */
    public Object current = null;

    public WrappedIterator(AsMapView owner) {
        this.mode = 0;
        this.owner = owner;
        this.delegate = owner.map.entrySet().iterator();
    }

    @Override
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                return this.delegate.hasNext();
            case 1:
                return this.delegate.hasNext();
            default:
                // Mode 2 checks for a replaced delegate before answering, not only in next.
                checkForComodification();
                return this.delegate.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (this.mode) {
            case 0:
                Map.Entry entry = (Map.Entry) this.delegate.next();
                this.current = entry.getValue();
                Object key = entry.getKey();
                ArrayMultimap multimap = ((AsMapView) this.owner).multimap;
                // The value is cast to List, so every map value must be a List.
                List list = (List) entry.getValue();
                // RandomAccess lists get a RandomAccessWrappedList wrapper, other lists a WrappedList
                // wrapper.
                return new MapEntry(key, list instanceof RandomAccess ? new RandomAccessWrappedList(multimap, key, list, null) : new WrappedList(multimap, key, list, null));
            case 1:
                Map.Entry entry2 = (Map.Entry) this.delegate.next();
                this.current = entry2;
                return entry2.getKey();
            default:
                this.checkForComodification();
                return this.delegate.next();
        }
    }

    @Override
    public final void remove() {
        switch (this.mode) {
            case 0:
                Checks.checkState("no calls to next() since the last call to remove()", this.current != null);
                // The size must be subtracted before clear(), or size would drop by 0.
                // Example: removing a key holding 3 values lowers size by 3.
                this.delegate.remove();
                ((AsMapView) this.owner).multimap.size -= ((Collection) this.current).size();
                ((Collection) this.current).clear();
                this.current = null;
                return;
            case 1:
                Checks.checkState("no calls to next() since the last call to remove()", this.current != null);
                // The value collection is taken from the entry before the entry leaves the map;
                // its size is then subtracted and it is cleared, so any view still holding it sees
                // it empty.
                Collection collection = (Collection) ((Map.Entry) this.current).getValue();
                this.delegate.remove();
                ((KeySetView) this.owner).multimap.size -= collection.size();
                collection.clear();
                this.current = null;
                return;
            default:
                this.delegate.remove();
                WrappedList wrappedList = (WrappedList) this.owner;
                // Exactly one element left, so size drops by 1. removeIfEmpty then deals with
                // a collection that became empty.
                wrappedList.multimap.size--;
                wrappedList.removeIfEmpty();
                return;
        }
    }

    public void checkForComodification() {
        WrappedList wrappedList = (WrappedList) this.owner;
        // refreshIfEmpty runs first so the comparison uses the delegate as it stands afterwards,
        // and the test is identity, not equality. For example, an iterator made over collection A
        // throws on its next hasNext or next once the list's delegate is another collection B.
        wrappedList.refreshIfEmpty();
        if (wrappedList.delegate != this.current) {
            throw new ConcurrentModificationException();
        }
    }

    public WrappedIterator(KeySetView owner, Iterator iterator) {
        this.mode = 1;
        this.delegate = iterator;
        this.owner = owner;
    }

    public WrappedIterator(WrappedList wrappedList) {
        this.mode = 2;
        this.owner = wrappedList;
        this.current = wrappedList.delegate;
        // A List delegate gets a listIterator and any other collection a plain iterator, while
        // current keeps the delegate for later identity checks.
        this.delegate = !(wrappedList.delegate instanceof List) ? wrappedList.delegate.iterator() : ((List) wrappedList.delegate).listIterator();
    }

    public WrappedIterator(WrappedList wrappedList, ListIterator listIterator) {
        this.mode = 2;
        this.owner = wrappedList;
        this.current = wrappedList.delegate;
        // The supplied list iterator is used as is, while current still holds the delegate for
        // comodification checks.
        this.delegate = listIterator;
    }
}
