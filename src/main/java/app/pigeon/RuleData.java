package app.pigeon;

import android.os.Parcelable;

/** A record nested in PigeonSettingsMessage (field 7, an array). */
public final class RuleData extends EmptyRecord {
    public static final Parcelable.Creator<RuleData> CREATOR = new ParcelCreator(17);
}
