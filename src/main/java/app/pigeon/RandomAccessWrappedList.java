package app.pigeon;

import java.util.List;
import java.util.RandomAccess;

/**
 * The live value-list view for lists with fast indexed access.
 */
public final class RandomAccessWrappedList extends WrappedList implements RandomAccess {

    public RandomAccessWrappedList(ArrayMultimap multimap, Object key, List delegate, WrappedList ancestor) {
        super(multimap, key, delegate, ancestor);
    }
}
