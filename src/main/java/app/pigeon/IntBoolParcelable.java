/*
 * Holds an int and a boolean and writes them into an Android Parcel as two tagged entries. equals
 * and hashCode both use exactly these two fields, so equal objects always hash alike.
 */
package app.pigeon;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import parcelable.ParcelableBase;
import parcelio.ParcelWriter;
import util.ObjectUtil;

public final class IntBoolParcelable extends ParcelableBase {

    /**
     * Android rebuilds instances from a parcel through CREATOR; ParcelCreator receives 7 here.
     */
    public static final Parcelable.Creator<IntBoolParcelable> CREATOR = new ParcelCreator(7);

    public int count;

    public boolean enabled;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IntBoolParcelable)) {
            return false;
        }
        IntBoolParcelable parcelable = (IntBoolParcelable) obj;
        // enabled is autoboxed for ObjectUtil.equal, and both fields must match. For example, (3,
        // true) equals (3, true) but not (3, false).
        return this.count == parcelable.count
                && ObjectUtil.equal(this.enabled, parcelable.enabled);
    }

    @Override
    public final int hashCode() {
        // Boxes both fields in the same order equals compares them, so any change to equals needs
        // the same change here.
        return Arrays.hashCode(new Object[]{this.count, this.enabled});
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int p2 = ParcelWriter.beginObject(out, 20293);
        ParcelWriter.writeHeader(out, 2, 4);
        out.writeInt(this.count);
        ParcelWriter.writeHeader(out, 3, 4);
        // The boolean is written as an int, true as 1 and false as 0. For example, (3, true)
        // writes 3 then 1, each after its own header with id 2 or 3 and the value 4.
        out.writeInt(this.enabled ? 1 : 0);
        // Closes the object opened above, using the position beginObject returned.
        ParcelWriter.finishObject(out, p2);
    }
}
