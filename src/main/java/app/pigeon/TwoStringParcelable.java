/*
 * Mutable pair of strings written into a Parcel with ids 2 and 3, between a beginObject and the
 * finishObject that closes it.
 */
package app.pigeon;

import android.os.Parcel;
import android.os.Parcelable;

import parcelable.ParcelableBase;
import parcelio.ParcelWriter;

public final class TwoStringParcelable extends ParcelableBase {

    public static final Parcelable.Creator<TwoStringParcelable> CREATOR = new ParcelCreator(5);

    /**
     * Starts null and stays null until a caller assigns it, since the class has no constructor
     * that sets it.
     */
    public String first;

    public String second;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int p2 = ParcelWriter.beginObject(out, 20293);
        // first is written under id 2 and second under id 3; a null field is still passed to
        // writeString as is.
        ParcelWriter.writeString(out, 2, this.first);
        ParcelWriter.writeString(out, 3, this.second);
        ParcelWriter.finishObject(out, p2);
    }
}
