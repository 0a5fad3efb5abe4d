/*
 * Pairs two final strings and writes them into a Parcel with ids 1 and 2, wrapped by beginObject
 * and finishObject.
 */
package app.pigeon;

import android.os.Parcel;
import android.os.Parcelable;

import parcelable.ParcelableBase;
import parcelio.ParcelWriter;

public final class StringPair extends ParcelableBase {

    public static final Parcelable.Creator<StringPair> CREATOR = new ParcelCreator(24);

    public final String primary;

    public final String secondary;

    /**
     * Both strings are stored as given, null included.
     */
    public StringPair(String primary, String secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int n = ParcelWriter.beginObject(out, 20293);
        // primary is written under id 1 and secondary under id 2, and the order of these two calls
        // matches the order of the ids.
        ParcelWriter.writeString(out, 1, this.primary);
        ParcelWriter.writeString(out, 2, this.secondary);
        ParcelWriter.finishObject(out, n);
    }
}
