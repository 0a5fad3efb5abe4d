/*
 * Read-only window onto a BaseImmutableList that shares the base's backing array. It maps its own
 * indexes to the base's by adding a fixed offset, and it checks indexes against its own length
 * before doing so.
 */
package app.pigeon;

import util.IndexChecks;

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
        // Positions are absolute in the shared array. With base starting at 4, offset 2 and length
        // 3, arrayStart is 6 and arrayEnd is 9.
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
    public final BaseImmutableList subList(final int fromIndex, final int toIndex) {
        IndexChecks.checkRange(fromIndex, toIndex, this.length);
        // Bounds are checked against this view's length and then shifted by the offset. With
        // offset 2, subList(0, 2) becomes base.subList(2, 4), so no view is nested inside another.
        return this.base.subList(fromIndex + this.offset, toIndex + this.offset);
    }
    
    @Override
    public final Object get(final int index) {
        IndexChecks.checkIndex(index, this.length);
        // With offset 2, get(1) returns base.get(3) once 1 has been checked against length.
        return this.base.get(index + this.offset);
    }
    
    @Override
    public final int size() {
        return this.length;
    }
}
