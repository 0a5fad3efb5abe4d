package app.pigeon;

import android.os.Parcelable;

/** A record nested in ParcelableRecordSeven (field 5, an array). */
public final class EntryRecord extends EmptyRecord {
    public static final Parcelable.Creator<EntryRecord> CREATOR = new ParcelCreator(11);
}
