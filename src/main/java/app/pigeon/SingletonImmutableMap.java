/*
 * Read-only Map that holds exactly one key-value pair, kept in entries[0] and entries[1]. Every
 * lookup goes through get, which compares the key against entries[0]. The entry, key and value
 * views are built lazily from the same array on first request and cached in the three transient
 * fields for later calls. The variant field picks a switch branch in each method, and the two
 * branches behave alike except in hashCode. All mutators throw UnsupportedOperationException.
 */
package app.pigeon;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class SingletonImmutableMap implements Map, Serializable {
    // Alternating key and value of the single mapping
    public final transient Object[] entries;
    /**
     * Cached entry set, created on the first call to entrySet or hashCode; equals and toString
     * reach it through entrySet.
     */
    public transient AbstractCollection entrySetView;
    /**
     * Cached key set, created on the first keySet call.
     */
    public transient AbstractCollection keySetView;
    /**
     * Cached values list, shared by values and containsValue so both use one object.
     */
    public transient AbstractCollection valuesView;

    // Selects which family of view classes backs this map
    public final int variant;

    /**
     * Stores the array as given; it must have at least two elements, key first, since get reads
     * indexes 0 and 1 and rejects null at either.
     */
    public SingletonImmutableMap(int variant, Object[] entries) {
        this.variant = variant;
        this.entries = entries;
    }

    /**
     * Both branches refuse, as does every other mutator, regardless of state.
     */
    @Override
    public final void clear() {
        switch (this.variant) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean containsKey(Object key) {
        switch (this.variant) {
            case 0:
                // Delegates to get, so a null key or a key not equal to entries[0] gives false.
                return get(key) != null;
            default:
                return get(key) != null;
        }
    }

    @Override
    public final boolean containsValue(Object value) {
        switch (this.variant) {
            case 0:
                // Reuses the same list values() returns, building it over entries with selector 1
                // on first use, and searches it.
                KeysOrValuesList valueView = (KeysOrValuesList) this.valuesView;
                if (valueView == null) {
                    valueView = new KeysOrValuesList(1, this.entries);
                    this.valuesView = valueView;
                }
                return valueView.contains(value);
            default:
                KeysOrValuesList valueView2 = (KeysOrValuesList) this.valuesView;
                if (valueView2 == null) {
                    valueView2 = new KeysOrValuesList(1, this.entries);
                    this.valuesView = valueView2;
                }
                return valueView2.contains(value);
        }
    }

    @Override
    public final Set entrySet() {
        switch (this.variant) {
            case 0:
                // Built with this map and the backing array, then cached so repeated calls return
                // one instance.
                MapEntrySet mapEntrySet = (MapEntrySet) this.entrySetView;
                if (mapEntrySet == null) {
                    mapEntrySet = new MapEntrySet(this, this.entries);
                    this.entrySetView = mapEntrySet;
                }
                return mapEntrySet;
            default:
                MapEntrySet mapEntrySet2 = (MapEntrySet) this.entrySetView;
                if (mapEntrySet2 == null) {
                    mapEntrySet2 = new MapEntrySet(this, this.entries);
                    this.entrySetView = mapEntrySet2;
                }
                return mapEntrySet2;
        }
    }

    @Override
    public final boolean equals(Object other) {
        switch (this.variant) {
            case 0:
                if (this == other) {
                    return true;
                }
                if (!(other instanceof Map)) {
                    return false;
                }
                Map map = (Map) other;
                // Equal when the other map's entry set equals this one's, so any Map type holding
                // only the same key and value matches, e.g. a HashMap with just that mapping.
                return entrySet().equals(map.entrySet());
            default:
                if (this == other) {
                    return true;
                }
                if (!(other instanceof Map)) {
                    return false;
                }
                Map map2 = (Map) other;
                return entrySet().equals(map2.entrySet());
        }
    }

    @Override
    public final Object get(Object key) {
        switch (this.variant) {
            case 0:
                Object value = null;
                // A null key never matches and returns null without reading the array.
                if (key != null) {
                    Object[] keysAndValues = this.entries;
                    Object storedKey = keysAndValues[0];
                    // Throws NullPointerException if the stored key is null instead of comparing.
                    Objects.requireNonNull(storedKey);
                    // Matching follows the stored key's equals, not the argument's.
                    if (storedKey.equals(key)) {
                        value = keysAndValues[1];
                        // A matching key whose stored value is null also throws
                        // NullPointerException.
                        Objects.requireNonNull(value);
                    }
                }
                if (value != null) {
                    return value;
                }
                return null;
            default:
                Object value2 = null;
                if (key != null) {
                    Object[] keysAndValues2 = this.entries;
                    Object storedKey2 = keysAndValues2[0];
                    Objects.requireNonNull(storedKey2);
                    if (storedKey2.equals(key)) {
                        value2 = keysAndValues2[1];
                        Objects.requireNonNull(value2);
                    }
                }
                if (value2 != null) {
                    return value2;
                }
                return null;
        }
    }

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        switch (this.variant) {
            case 0:
                Object orDefault;
                // Null from get means no match, so the default is used; with entries {"a", 1},
                // getOrDefault("b", 0) gives 0 and getOrDefault("a", 0) gives 1.
                Object value = get(key);
                if (value != null) {
                    orDefault = value;
                } else {
                    orDefault = defaultValue;
                }
                return orDefault;
            default:
                Object orDefault2;
                Object value2 = get(key);
                if (value2 != null) {
                    orDefault2 = value2;
                } else {
                    orDefault2 = defaultValue;
                }
                return orDefault2;
        }
    }

    @Override
    public final int hashCode() {
        switch (this.variant) {
            case 0:
                MapEntrySet mapEntrySet = (MapEntrySet) this.entrySetView;
                if (mapEntrySet == null) {
                    mapEntrySet = new MapEntrySet(this, this.entries);
                    this.entrySetView = mapEntrySet;
                }
                // The hash is the result of p4.jd.a applied to the cached entry set.
                return p4.jd.a(mapEntrySet);
            default:
                // Sums the hash codes of the entry-set elements, counting a null element as 0;
                // with one element the result is that element's hash.
                int i = 0;
                MapEntrySet mapEntrySet2 = (MapEntrySet) this.entrySetView;
                if (mapEntrySet2 == null) {
                    mapEntrySet2 = new MapEntrySet(this, this.entries);
                    this.entrySetView = mapEntrySet2;
                }
                Iterator it = mapEntrySet2.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    int i2 = 0;
                    if (next != null) {
                        i2 = next.hashCode();
                    }
                    i += i2;
                }
                return i;
        }
    }

    @Override
    public final boolean isEmpty() {
        switch (this.variant) {
            case 0:
                // Never empty, because the map always holds its single pair.
                return false;
            default:
                return false;
        }
    }

    @Override
    public final Set keySet() {
        switch (this.variant) {
            case 0:
                MapKeySet mapKeySet = (MapKeySet) this.keySetView;
                if (mapKeySet == null) {
                    // The key set wraps a list built with selector 0, where values uses 1, and is
                    // cached after first use.
                    mapKeySet = new MapKeySet(this, new KeysOrValuesList(0, this.entries));
                    this.keySetView = mapKeySet;
                }
                return mapKeySet;
            default:
                MapKeySet mapKeySet2 = (MapKeySet) this.keySetView;
                if (mapKeySet2 == null) {
                    mapKeySet2 = new MapKeySet(this, new KeysOrValuesList(0, this.entries));
                    this.keySetView = mapKeySet2;
                }
                return mapKeySet2;
        }
    }

    @Override
    public final Object put(Object key, Object value) {
        // Put, putAll, remove and clear all throw, whatever the arguments.
        switch (this.variant) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void putAll(Map map) {
        switch (this.variant) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final Object remove(Object key) {
        switch (this.variant) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final int size() {
        switch (this.variant) {
            case 0:
                // Fixed at one, matching the single stored pair.
                return 1;
            default:
                return 1;
        }
    }

    @Override
    public final String toString() {
        switch (this.variant) {
            case 0:
                boolean first = true;
                // Capacity works out to min(8, 1073741824) = 8 characters; the builder grows as
                // needed.
                StringBuilder stringBuilder = new StringBuilder((int) Math.min(((long) 1) * 8, 1073741824));
                stringBuilder.append('{');
                Iterator<Entry> it = entrySet().iterator();
                while (it.hasNext()) {
                    Entry entry = it.next();
                    // The first flag puts ", " only between entries, so with key a and value 1 the
                    // result is {a=1}.
                    if (!first) {
                        stringBuilder.append(", ");
                    }
                    stringBuilder.append(entry.getKey());
                    stringBuilder.append('=');
                    stringBuilder.append(entry.getValue());
                    first = false;
                }
                stringBuilder.append('}');
                return stringBuilder.toString();
            default:
                boolean first2 = true;
                StringBuilder stringBuilder2 = new StringBuilder((int) Math.min(((long) 1) * 8, 1073741824));
                stringBuilder2.append('{');
                Iterator<Entry> it2 = entrySet().iterator();
                while (it2.hasNext()) {
                    Entry entry2 = it2.next();
                    if (!first2) {
                        stringBuilder2.append(", ");
                    }
                    stringBuilder2.append(entry2.getKey());
                    stringBuilder2.append('=');
                    stringBuilder2.append(entry2.getValue());
                    first2 = false;
                }
                stringBuilder2.append('}');
                return stringBuilder2.toString();
        }
    }

    @Override
    public final Collection values() {
        switch (this.variant) {
            case 0:
                // Returns the cached list, building it over entries with selector 1 on the first
                // call.
                KeysOrValuesList valueCollection = (KeysOrValuesList) this.valuesView;
                if (valueCollection == null) {
                    valueCollection = new KeysOrValuesList(1, this.entries);
                    this.valuesView = valueCollection;
                }
                return valueCollection;
            default:
                KeysOrValuesList valueCollection2 = (KeysOrValuesList) this.valuesView;
                if (valueCollection2 == null) {
                    valueCollection2 = new KeysOrValuesList(1, this.entries);
                    this.valuesView = valueCollection2;
                }
                return valueCollection2;
        }
    }
}
