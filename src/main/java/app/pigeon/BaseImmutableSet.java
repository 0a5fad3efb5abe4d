package app.pigeon;

import java.util.AbstractSet;

/**
 * Base of the read-only sets: set equality and hashing come from AbstractSet, and the mutators
 * refuse through the read-only iterators.
 */
public abstract class BaseImmutableSet extends AbstractSet {
    // The list view of the set, built by the subclass on first use.
    public transient BaseImmutableList cachedList;

    public abstract int copyIntoArray(int offset, Object[] array);
}
