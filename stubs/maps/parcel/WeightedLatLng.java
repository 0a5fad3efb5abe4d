// Stand-in for the Maps SDK's PatternItem (a dash, dot or gap), read by ParcelCreator kind 10.
package maps.parcel;

import android.os.Parcelable;

public final class WeightedLatLng {
    public static final Parcelable.Creator<WeightedLatLng> CREATOR = new ParcelCreator(10);

    public final int type;
    public final Float length;

    public WeightedLatLng(int type, Float length) {
        this.type = type;
        this.length = length;
    }
}
