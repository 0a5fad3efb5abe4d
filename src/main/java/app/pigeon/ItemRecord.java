package app.pigeon;

import android.os.Parcelable;

/** A record nested in ParcelableRecordSeven (field 6, an array). */
public final class ItemRecord extends EmptyRecord {
    public static final Parcelable.Creator<ItemRecord> CREATOR = new ParcelCreator(12);
}
