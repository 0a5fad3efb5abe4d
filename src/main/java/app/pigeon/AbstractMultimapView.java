/*
 * Gives ArrayMultimap lazily created map and key-set views over its backingMap, and defines
 * equality, hash code and string form through the map view.
 */
package app.pigeon;

import java.util.Map;
import java.util.Set;

public abstract class AbstractMultimapView {

    public transient AsMapView asMapView;
    public transient Cache cache;
    public transient KeySetView keySetView;

    public AbstractMultimapView() {}

    /**
     * Builds the AsMapView on the first call and caches it. Because of the cast, this works only
     * when the object is an ArrayMultimap; any other subclass gets a ClassCastException.
     */
    public final Map asMap() {
        if (asMapView == null) {
            ArrayMultimap arrayMultimap = (ArrayMultimap) this;
            asMapView = new AsMapView(arrayMultimap, arrayMultimap.backingMap);
            return asMapView;
        }
        return asMapView;
    }

    public final Set keySet() {
        if (keySetView == null) {
            ArrayMultimap arrayMultimap = (ArrayMultimap) this;
            keySetView = new KeySetView(arrayMultimap, arrayMultimap.backingMap);
            return keySetView;
        }
        return keySetView;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AbstractMultimapView)) {
            return false;
        }
        // Two multimaps are equal when their map views are equal, whatever their concrete classes.
        return asMap().equals(((AbstractMultimapView) obj).asMap());
    }

    @Override
    public final int hashCode() {
        return ((AsMapView) asMap()).map.hashCode();
    }

    @Override
    public final String toString() {
        return ((AsMapView) asMap()).map.toString();
    }

    public AbstractMultimapView(int i) {}
}
