package app.pigeon;

import android.os.Parcelable;

/** A record nested in PigeonSettingsMessage (field 1). */
public final class ConfigData extends EmptyRecord {
    public static final Parcelable.Creator<ConfigData> CREATOR = new ParcelCreator(13);
}
