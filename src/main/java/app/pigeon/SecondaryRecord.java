package app.pigeon;

import android.os.Parcelable;

/** A record nested in ParcelablePayload (field 8). */
public final class SecondaryRecord extends EmptyRecord {
    public static final Parcelable.Creator<SecondaryRecord> CREATOR = new ParcelCreator(1);
}
