// Stand-in for the Maps SDK's CircleOptions, read by ParcelCreator kind 3.
package maps.parcel;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public final class HeatmapOptions {
    public LatLng center;
    public double radius;
    public float strokeWidth;
    public int strokeColor;
    public int fillColor;
    public float zIndex;
    public boolean visible;
    public boolean clickable;
    public List<WeightedLatLng> strokePattern;
}
