// Stand-in for the Maps SDK's Cap (a polyline end), read by ParcelCreator kind 2.
package maps.parcel;

import android.os.Parcelable;

public final class CapStyle {
    public static final Parcelable.Creator<CapStyle> CREATOR = new ParcelCreator(2);

    public final int type;
    public final BitmapDescriptor bitmapDescriptor;
    public final Float refWidth;

    public CapStyle(int type, BitmapDescriptor bitmapDescriptor, Float refWidth) {
        this.type = type;
        this.bitmapDescriptor = bitmapDescriptor;
        this.refWidth = refWidth;
    }
}
