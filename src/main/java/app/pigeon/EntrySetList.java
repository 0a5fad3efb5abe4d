package app.pigeon;

import util.IndexChecks;

/**
 * A MapEntrySet's entries as a list: element i is the entry built from entries[2i] and
 * entries[2i + 1].
 */
public final class EntrySetList extends BaseImmutableList {
    public final MapEntrySet set;

    public EntrySetList(MapEntrySet set) {
        this.set = set;
    }

    @Override
    public final Object get(int i) {
        IndexChecks.checkIndex(i, this.set.size);
        Object[] entries = this.set.entries;
        return new MapEntry(entries[i * 2], entries[i * 2 + 1]);
    }

    @Override
    public final int size() {
        return this.set.size;
    }
}
