/*
 * Holds two final strings and writes them into a Parcel with ids 1 and 2, between a beginObject
 * and the finishObject that closes it.
 */
package app.pigeon;

import android.os.Parcel;
import android.os.Parcelable;

import parcelable.ParcelableBase;
import parcelio.ParcelWriter;

public final class NamedStringPair extends ParcelableBase {

    public static final Parcelable.Creator<NamedStringPair> CREATOR = new ParcelCreator(25);

    public final String primary;

    public final String secondary;

    /**
     * Either string may be null, since the constructor stores both as given.
     */
    public NamedStringPair(String primary, String secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int n = ParcelWriter.beginObject(out, 20293);
        // primary is written under id 1 and secondary under id 2; the reading side must use the
        // same ids.
        ParcelWriter.writeString(out, 1, this.primary);
        ParcelWriter.writeString(out, 2, this.secondary);
        ParcelWriter.finishObject(out, n);
    }
}
