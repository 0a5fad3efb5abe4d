package app.pigeon;

import android.os.Parcelable;

/** A record nested in ParcelablePayload (field 10). */
public final class QuaternaryRecord extends EmptyRecord {
    public static final Parcelable.Creator<QuaternaryRecord> CREATOR = new ParcelCreator(3);
}
