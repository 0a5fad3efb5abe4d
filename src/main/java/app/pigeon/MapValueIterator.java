/*
 * Wraps an iterator over map entries and yields only each entry's value, passing hasNext and
 * remove straight through to it.
 */
package app.pigeon;

import java.util.Iterator;
import java.util.Map;

public final class MapValueIterator implements Iterator {
    public final Iterator delegate;

    public MapValueIterator(Iterator iterator) {
        // A null iterator throws NullPointerException here, at construction.
        iterator.getClass();
        this.delegate = iterator;
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final Object next() {
        return ((Map.Entry) this.delegate.next()).getValue();
    }

    @Override
    public final void remove() {
        this.delegate.remove();
    }
}
