package app.pigeon;

import util.IndexChecks;

/**
 * View of length elements starting at offset within base. The constructor does no bounds check.
 */
public final class ListRangeView extends BaseImmutableList {
    public final BaseImmutableList base;
    public final transient int length;
    public final transient int offset;
    
    public ListRangeView(final BaseImmutableList base, final int offset, final int length) {
        this.base = base;
        this.offset = offset;
        this.length = length;
    }
    
    @Override
    public final int arrayEnd() {
        // Exclusive end. For example, base start 2, offset 3 and length 4 give 9.
        return this.base.arrayStart() + this.offset + this.length;
    }
    
    @Override
    public final int arrayStart() {
        return this.base.arrayStart() + this.offset;
    }
    
    @Override
    public final Object[] backingArray() {
        return this.base.backingArray();
    }
    
    @Override
    public final BaseImmutableList subList(final int n, final int n2) {
        // Bounds are checked against this view's length, then shifted into base. The result is a
        // view on base, not a view nested in this one.
        IndexChecks.checkRange(n, n2, this.length);
        final int offset = this.offset;
        return this.base.subList(n + offset, n2 + offset);
    }
    
    @Override
    public final Object get(final int n) {
        // Checked against length, so indices past the window fail even if base has more elements.
        IndexChecks.checkIndex(n, this.length);
        return this.base.get(n + this.offset);
    }
    
    @Override
    public final int size() {
        return this.length;
    }
}
