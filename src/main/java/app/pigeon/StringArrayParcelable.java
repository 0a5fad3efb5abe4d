/*
 * Parcelable pairing an int code with a string array, written as two numbered fields inside one
 * framed object.
 */
package app.pigeon;

import android.os.Parcel;
import android.os.Parcelable;

import parcelable.ParcelableBase;
import parcelio.ParcelWriter;

public final class StringArrayParcelable extends ParcelableBase {
    public static final Parcelable.Creator<StringArrayParcelable> CREATOR;
    public int code;
    public String[] names;
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // The code goes under id 2 with a 4-byte header and the names under id 3. finishObject
        // closes the frame opened at j.
        final int j = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.code);
        ParcelWriter.writeStringArray(parcel, 3, this.names);
        ParcelWriter.finishObject(parcel, j);
    }
    
    static {
        CREATOR = new ParcelCreator(9);
    }
}
