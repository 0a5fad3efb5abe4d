package app.pigeon;

import java.util.Objects;
import util.IndexChecks;

/**
 * The keys (selector 0) or the values (selector 1) of a SingletonImmutableMap's alternating
 * key/value array, as a one-element list.
 */
public final class KeysOrValuesList extends BaseImmutableList {
    public final transient int selector;
    public final transient Object[] entries;

    public KeysOrValuesList(int selector, Object[] entries) {
        this.selector = selector;
        this.entries = entries;
    }

    @Override
    public final Object get(int i) {
        IndexChecks.checkIndex(i, 1);
        Object element = this.entries[i * 2 + this.selector];
        Objects.requireNonNull(element);
        return element;
    }

    @Override
    public final int size() {
        return 1;
    }
}
