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
     * Copies the elements into array from index offset on and returns the offset after the last one.
     */
    public int copyIntoArray(int offset, Object[] array) {
        int size = size();
        for (int n = 0; n < size; n++) {
            array[offset + n] = get(n);
        }
        return offset + size;
    }

    @Override
    public BaseImmutableList subList(int fromIndex, int toIndex) {
        IndexChecks.checkRange(fromIndex, toIndex, size());
        return new ListRangeView(this, fromIndex, toIndex - fromIndex);
    }

    @Override
    public final ListIterator listIterator(int index) {
        return new ListViewIterator(this, index);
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
