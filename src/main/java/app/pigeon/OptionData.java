package app.pigeon;

import android.os.Parcelable;

/** A record nested in PigeonSettingsMessage (field 5, an array). */
public final class OptionData extends EmptyRecord {
    public static final Parcelable.Creator<OptionData> CREATOR = new ParcelCreator(16);
}
