/*
 * Parcelable record of fourteen string fields that writeToParcel writes as numbered entries inside
 * one object header.
 */
package app.pigeon;

import android.os.Parcel;
import android.os.Parcelable;
import parcelio.ParcelWriter;
import parcelable.ParcelableBase;

public final class ParcelableRecordEight extends ParcelableBase {
    /**
     * Android rebuilds instances from a Parcel through this static CREATOR field.
     */
    public static final Parcelable.Creator<ParcelableRecordEight> CREATOR = new ParcelCreator(27);
    /**
     * Fields are declared in alphabetical order, which is not their parcel order; writeToParcel
     * sets the ids.
     */
    public String fieldEleven;
    public String fieldFive;
    public String fieldFour;
    public String fieldFourteen;
    public String fieldEight;
    public String fieldNine;
    public String fieldOne;
    public String fieldSeven;
    public String fieldSix;
    public String fieldTen;
    public String fieldThirteen;
    public String fieldThree;
    public String fieldTwelve;
    public String fieldTwo;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Every write must sit between beginObject and finishObject, which closes the header at
        // pos.
        int pos = ParcelWriter.beginObject(dest, 20293);
        // Each field's id is its number plus one, so fieldOne is id 2 and fieldFourteen is id 15.
        // Ids 2 to 15 are written in ascending order, whatever the declaration order of the
        // fields.
        ParcelWriter.writeString(dest, 2, this.fieldOne);
        ParcelWriter.writeString(dest, 3, this.fieldTwo);
        ParcelWriter.writeString(dest, 4, this.fieldThree);
        ParcelWriter.writeString(dest, 5, this.fieldFour);
        ParcelWriter.writeString(dest, 6, this.fieldFive);
        ParcelWriter.writeString(dest, 7, this.fieldSix);
        ParcelWriter.writeString(dest, 8, this.fieldSeven);
        ParcelWriter.writeString(dest, 9, this.fieldEight);
        ParcelWriter.writeString(dest, 10, this.fieldNine);
        ParcelWriter.writeString(dest, 11, this.fieldTen);
        ParcelWriter.writeString(dest, 12, this.fieldEleven);
        ParcelWriter.writeString(dest, 13, this.fieldTwelve);
        ParcelWriter.writeString(dest, 14, this.fieldThirteen);
        ParcelWriter.writeString(dest, 15, this.fieldFourteen);
        ParcelWriter.finishObject(dest, pos);
    }
}
