package app.pigeon;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.RandomAccess;
import util.IndexChecks;

/**
 * Base of the read-only lists: list equality and hashing come from AbstractList, every mutator
 * refuses, and sub-lists are windows over this list.
 */
public abstract class BaseImmutableList extends AbstractList implements RandomAccess {

    // Only lists that expose a backing array have its bounds.
    public int arrayStart() {
        throw new UnsupportedOperationException();
    }

    public int arrayEnd() {
        throw new UnsupportedOperationException();
    }

    public Object[] backingArray() {
        return null;
    }

    /**
     * Copies the elements into array from offset i on and returns the offset after the last one.
     */
    public int copyIntoArray(int i, Object[] array) {
        int size = size();
        for (int n = 0; n < size; n++) {
            array[i + n] = get(n);
        }
        return i + size;
    }

    @Override
    public BaseImmutableList subList(int n, int n2) {
        IndexChecks.checkRange(n, n2, size());
        return new ListRangeView(this, n, n2 - n);
    }

    @Override
    public final ListIterator listIterator(int i) {
        return new ListViewIterator(this, i);
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }
}
