package app.pigeon;

import java.util.List;
import java.util.RandomAccess;

/**
 * The live value-list view for lists with fast indexed access.
 */
public final class MarkerOptions extends IconOptions implements RandomAccess {

    public MarkerOptions(ArrayMultimap multimap, Object key, List delegate, IconOptions ancestor) {
        super(multimap, key, delegate, ancestor);
    }
}
