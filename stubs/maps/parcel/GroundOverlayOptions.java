// Stand-in for the Maps SDK's GroundOverlayOptions, read by ParcelCreator kind 5.
package maps.parcel;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Unlike the SDK's, visible starts false and anchors at 0.
 */
public final class GroundOverlayOptions {
    public BitmapDescriptor image;
    public LatLng location;
    public float width;
    public float height;
    public LatLngBounds bounds;
    public float bearing;
    public float zIndex;
    public boolean visible;
    public float transparency;
    public float anchorU;
    public float anchorV;
    public boolean clickable;
}
