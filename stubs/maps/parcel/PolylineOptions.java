// Stand-in for the Maps SDK's PolylineOptions, read by ParcelCreator kind 12.
package maps.parcel;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/**
 * Fields are final and set only through the constructor, unlike the SDK's builder, whose defaults
 * include width 10 and visible true.
 */
public final class PolylineOptions {
    public final List<LatLng> points;
    public final float width;
    public final int color;
    public final float zIndex;
    public final boolean visible;
    public final boolean geodesic;
    public final boolean clickable;
    public final CapStyle startCap;
    public final CapStyle endCap;
    public final int jointType;
    public final List<WeightedLatLng> pattern;
    public final List<PatternItem> spans;

    public PolylineOptions(List<LatLng> points, float width, int color, float zIndex, boolean visible,
            boolean geodesic, boolean clickable, CapStyle startCap, CapStyle endCap, int jointType,
            List<WeightedLatLng> pattern, List<PatternItem> spans) {
        this.points = points;
        this.width = width;
        this.color = color;
        this.zIndex = zIndex;
        this.visible = visible;
        this.geodesic = geodesic;
        this.clickable = clickable;
        this.startCap = startCap;
        this.endCap = endCap;
        this.jointType = jointType;
        this.pattern = pattern;
        this.spans = spans;
    }
}
