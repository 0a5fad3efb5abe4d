/*
 * Holds seven settings values and writes them into a Parcel as numbered fields.
 */
package app.pigeon;

import android.os.Parcel;
import android.os.Parcelable;
import parcelio.ParcelWriter;
import parcelable.ParcelableBase;

public final class PigeonSettingsMessage extends ParcelableBase {
    /**
     * Parcelable requires a public static CREATOR so that instances can be rebuilt when read back
     * from a Parcel.
     */
    public static final Parcelable.Creator<PigeonSettingsMessage> CREATOR = new ParcelCreator(18);
    public final RuleData[] rules;
    public final String name;
    public final OptionData[] options;
    public final ConfigData config;
    public final ItemData[] items;
    public final String label;
    public final String[] tags;

    public PigeonSettingsMessage(ConfigData config, String name, String label, ItemData[] items, OptionData[] options, String[] tags, RuleData[] rules) {
        this.config = config;
        this.name = name;
        this.label = label;
        this.items = items;
        this.options = options;
        this.tags = tags;
        this.rules = rules;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Fields 1 to 7 are written in the order of the constructor parameters, not the field
        // declarations. The value returned here must be passed to finishObject after the
        // last field.
        int header = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeParcelable(parcel, 1, this.config, i);
        ParcelWriter.writeString(parcel, 2, this.name);
        ParcelWriter.writeString(parcel, 3, this.label);
        ParcelWriter.writeTypedArray(parcel, 4, this.items, i);
        ParcelWriter.writeTypedArray(parcel, 5, this.options, i);
        ParcelWriter.writeStringArray(parcel, 6, this.tags);
        ParcelWriter.writeTypedArray(parcel, 7, this.rules, i);
        ParcelWriter.finishObject(parcel, header);
    }
}
