/*
 * Key set view of a SingletonImmutableMap: iteration and array copies come from its
 * KeysOrValuesList, membership from a map lookup, and size is fixed at 1.
 */
package app.pigeon;

import java.util.Iterator;

public final class MapKeySet extends BaseImmutableSet {
    public final transient SingletonImmutableMap map;
    public final transient KeysOrValuesList keys;

    public MapKeySet(SingletonImmutableMap map, KeysOrValuesList keys) {
        this.map = map;
        this.keys = keys;
    }

    @Override
    public final int copyIntoArray(int offset, Object[] array) {
        return this.keys.copyIntoArray(offset, array);
    }

    @Override
    public final boolean contains(Object obj) {
        // A key mapped to null counts as absent.
        return this.map.get(obj) != null;
    }

    @Override
    public final Iterator iterator() {
        return this.keys.listIterator(0);
    }

    @Override
    public final int size() {
        return 1;
    }
}
