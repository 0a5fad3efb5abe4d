package app.pigeon;

import android.os.Parcelable;

/** A record nested in ParcelablePayload (field 7). */
public final class PrimaryRecord extends EmptyRecord {
    public static final Parcelable.Creator<PrimaryRecord> CREATOR = new ParcelCreator(0);
}
