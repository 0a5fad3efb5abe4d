package app.pigeon;

import android.os.Parcelable;

/** A record nested in ParcelableRecordSeven (field 2). */
public final class ModelRecord extends EmptyRecord {
    public static final Parcelable.Creator<ModelRecord> CREATOR = new ParcelCreator(8);
}
