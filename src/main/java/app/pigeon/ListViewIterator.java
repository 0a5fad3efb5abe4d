/*
 * Bidirectional cursor over a BaseImmutableList that reads elements by index through get. It
 * rejects a starting position outside 0 to size and refuses add and set.
 */
package app.pigeon;

import checks.Failures;
import shared.IteratorBase;
import support.ElementErrors;
import util.IndexChecks;

import java.util.ListIterator;

/**
 * Read-only ListIterator over a BaseImmutableList list. The size is read once here, so hasNext and
 * hasPrevious never see later changes to the list's size.
 */
public final class ListViewIterator extends IteratorBase implements ListIterator {
    public final BaseImmutableList backingList;
    public final int size;
    public int cursor;
    
    public ListViewIterator(final BaseImmutableList backingList, final int cursor) {
        super(3);
        this.backingList = backingList;
        final int size = backingList.size();
        this.size = size;
        // The cursor may equal size, which starts iteration past the last element so that only
        // previous() yields anything.
        if (cursor < 0 || cursor > size) {
            Failures.raise(IndexChecks.badIndexMessage("index", cursor, size));
            throw null;
        }
        this.cursor = cursor;
    }
    
    public final Object getElement(final int index) {
        return this.backingList.get(index);
    }
    
    @Override
    public final void add(final Object o) {
        throw new UnsupportedOperationException();
    }
    
    @Override
    public final boolean hasNext() {
        // Compares against the size captured in the constructor, not a fresh size() call.
        return this.cursor < this.size;
    }
    
    @Override
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }
    
    @Override
    public final Object next() {
        if (this.hasNext()) {
            // The element is read before the cursor moves. With cursor 0 and size 2, this returns
            // element 0 and leaves cursor at 1.
            return this.getElement(this.cursor++);
        }
        ElementErrors.noSuchElement();
        return null;
    }
    
    @Override
    public final int nextIndex() {
        return this.cursor;
    }
    
    @Override
    public final Object previous() {
        if (this.hasPrevious()) {
            // The cursor moves back before the read, so next() followed by previous() returns the
            // same element twice.
            return this.getElement(--this.cursor);
        }
        ElementErrors.noSuchElement();
        return null;
    }
    
    @Override
    public final int previousIndex() {
        // Reports -1 at the start of the list.
        return this.cursor - 1;
    }
    
    @Override
    public final void set(final Object o) {
        throw new UnsupportedOperationException();
    }
}
