/*
 * Immutable key-value entry; both parts are fixed at construction.
 */
package app.pigeon;

import java.io.Serializable;

public final class MapEntry extends AbstractEntry implements Serializable {
    public final Object key;
    public final Object value;

    /**
     * Either argument may be null, since nothing here checks them.
     */
    public MapEntry(Object key, Object value) {
        super(0);
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Object setValue(Object newValue) {
        // Writes are refused whatever newValue is, so the entry never changes after construction.
        throw new UnsupportedOperationException();
    }
}
