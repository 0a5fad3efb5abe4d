/*
 * Parcelable record holding a name, label, counts, points, a byte payload, a ratio, a flag and
 * several nested parcelable records. writeToParcel lays them out as numbered fields inside one
 * framed object, and a shared ParcelCreator instance serves as its CREATOR.
 */
package app.pigeon;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import parcelable.ParcelableBase;
import parcelio.ParcelWriter;

public final class ParcelablePayload extends ParcelableBase {
    public String name;
    public byte[] payload;
    public String label;
    public int count;
    public Point[] points;
    public double ratio;
    public PrimaryRecord primary;
    public SecondaryRecord secondary;
    public TertiaryRecord tertiary;
    public QuaternaryRecord quaternary;
    public TwoStringParcelable fifth;
    public SenaryRecord sixth;
    public ParcelableRecordEight ninth;
    public SeptenaryRecord seventh;
    public ParcelableRecordSeven eighth;
    public boolean enabled;
    public int tag;
    public static final Parcelable.Creator<ParcelablePayload> CREATOR;
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // beginObject returns the frame's position, which finishObject needs at the end to close
        // that same frame.
        final int j = ParcelWriter.beginObject(parcel, 20293);
        // Fixed-width values get an explicit header with field id and byte size, then the raw
        // value: 4 bytes for ints and 8 for the double.
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.tag);
        // Ids run from 2 to 18 in write order. The id, not the field name, decides the slot:
        // seventh is 13, eighth 14 and ninth 15.
        ParcelWriter.writeString(parcel, 3, this.name);
        ParcelWriter.writeString(parcel, 4, this.label);
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.count);
        ParcelWriter.writeTypedArray(parcel, 6, this.points, n);
        ParcelWriter.writeParcelable(parcel, 7, this.primary, n);
        ParcelWriter.writeParcelable(parcel, 8, this.secondary, n);
        ParcelWriter.writeParcelable(parcel, 9, this.tertiary, n);
        ParcelWriter.writeParcelable(parcel, 10, this.quaternary, n);
        ParcelWriter.writeParcelable(parcel, 11, this.fifth, n);
        ParcelWriter.writeParcelable(parcel, 12, this.sixth, n);
        ParcelWriter.writeParcelable(parcel, 13, this.seventh, n);
        ParcelWriter.writeParcelable(parcel, 14, this.eighth, n);
        ParcelWriter.writeParcelable(parcel, 15, this.ninth, n);
        ParcelWriter.writeByteArray(parcel, 16, this.payload);
        ParcelWriter.writeHeader(parcel, 17, 4);
        // The flag is written as an int, 1 for true and 0 for false, under a 4-byte header.
        parcel.writeInt(this.enabled ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 18, 8);
        parcel.writeDouble(this.ratio);
        ParcelWriter.finishObject(parcel, j);
    }
    
    static {
        CREATOR = new ParcelCreator(10);
    }
}
