// Stand-in for the Maps SDK's PinConfig.Glyph (an advanced marker's glyph), read by ParcelCreator kind 4.
package maps.parcel;

import android.os.Parcelable;

public final class IconOptions {
    public static final Parcelable.Creator<IconOptions> CREATOR = new ParcelCreator(4);

    public String text;
    public BitmapDescriptor icon;
    public int color;
    public int textColor;
}
