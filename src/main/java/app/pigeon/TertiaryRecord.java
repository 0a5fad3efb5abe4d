package app.pigeon;

import android.os.Parcelable;

/** A record nested in ParcelablePayload (field 9). */
public final class TertiaryRecord extends EmptyRecord {
    public static final Parcelable.Creator<TertiaryRecord> CREATOR = new ParcelCreator(2);
}
