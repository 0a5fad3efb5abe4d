package app.pigeon;

import android.os.Parcelable;

/** A record nested in ParcelablePayload (field 13). */
public final class SeptenaryRecord extends EmptyRecord {
    public static final Parcelable.Creator<SeptenaryRecord> CREATOR = new ParcelCreator(6);
}
