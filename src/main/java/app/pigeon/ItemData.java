package app.pigeon;

import android.os.Parcelable;

/** A record nested in PigeonSettingsMessage (field 4, an array). */
public final class ItemData extends EmptyRecord {
    public static final Parcelable.Creator<ItemData> CREATOR = new ParcelCreator(15);
}
