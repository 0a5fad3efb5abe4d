/*
 * Parcelable record holding a nested model, two strings, three typed arrays and a string array,
 * all written as one numbered object.
 */
package app.pigeon;

import android.os.Parcel;
import android.os.Parcelable;
import parcelio.ParcelWriter;
import parcelable.ParcelableBase;

public final class ParcelableRecordSeven extends ParcelableBase {
    /**
     * Android rebuilds instances from a Parcel through this CREATOR field.
     */
    public static final Parcelable.Creator<ParcelableRecordSeven> CREATOR = new ParcelCreator(14);
    public StringArrayParcelable[] groups;
    public ItemRecord[] items;
    public ModelRecord model;
    public EntryRecord[] entries;
    public String name;
    public String title;
    public String[] tags;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int pos = ParcelWriter.beginObject(dest, 20293);
        // Ids run from 2 to 8 in this order. flags is passed on to the nested model and the three
        // typed arrays but not to the strings.
        ParcelWriter.writeParcelable(dest, 2, this.model, flags);
        ParcelWriter.writeString(dest, 3, this.name);
        ParcelWriter.writeString(dest, 4, this.title);
        ParcelWriter.writeTypedArray(dest, 5, this.entries, flags);
        ParcelWriter.writeTypedArray(dest, 6, this.items, flags);
        ParcelWriter.writeStringArray(dest, 7, this.tags);
        ParcelWriter.writeTypedArray(dest, 8, this.groups, flags);
        ParcelWriter.finishObject(dest, pos);
    }
}
