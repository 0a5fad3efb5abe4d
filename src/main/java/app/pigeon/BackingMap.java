package app.pigeon;

import java.util.LinkedHashMap;

/**
 * ArrayMultimap's key to value-list map, in insertion order.
 */
public final class BackingMap extends LinkedHashMap {
}
