package app.pigeon;

import android.os.Parcelable;

/** A record nested in ParcelablePayload (field 12). */
public final class SenaryRecord extends EmptyRecord {
    public static final Parcelable.Creator<SenaryRecord> CREATOR = new ParcelCreator(4);
}
