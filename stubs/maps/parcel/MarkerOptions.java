// Stand-in for the Maps SDK's MarkerOptions (with the advanced-marker fields), read by ParcelCreator kind 9.
package maps.parcel;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;

/**
 * Kind is ignored; alpha, visible and anchors start at zero, unlike the SDK's.
 */
public final class MarkerOptions {
    public LatLng position;
    public String title;
    public String snippet;
    public BitmapDescriptor icon;
    public float anchorU;
    public float anchorV;
    public boolean draggable;
    public boolean visible;
    public boolean flat;
    public float rotation;
    public float infoWindowAnchorU;
    public float infoWindowAnchorV;
    public float alpha;
    public float zIndex;
    public int collisionBehavior;
    public View iconView;
    public int markerType;
    public String contentDescription;

    public MarkerOptions(int kind) {
    }
}
