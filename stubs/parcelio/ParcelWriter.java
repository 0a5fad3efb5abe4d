// Stand-in for Play services' SafeParcelWriter (writes the SafeParcel format p4.ParcelReader reads), under the name
// the tree uses.
package parcelio;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.function.Consumer;

public final class ParcelWriter {
    private ParcelWriter() {
    }

    /**
     * Writes a long-form header for id (20293 for an object) with a size placeholder, and returns the position after
     * it, which finishObject takes.
     */
    public static int beginObject(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Patches the size of what was written since start into the placeholder before it. */
    public static void finishObject(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /** A field header: (size << 16) | id, or 0xFFFF0000 | id followed by the size when it does not fit. */
    public static void writeHeader(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt(size << 16 | id);
        }
    }

    /** A variable-size field; a null value writes nothing. */
    private static <T> void write(Parcel parcel, int id, T value, Consumer<T> body) {
        if (value != null) {
            int start = beginObject(parcel, id);
            body.accept(value);
            finishObject(parcel, start);
        }
    }

    public static void writeString(Parcel parcel, int id, String value) {
        write(parcel, id, value, parcel::writeString);
    }

    public static void writeStringArray(Parcel parcel, int id, String[] value) {
        write(parcel, id, value, parcel::writeStringArray);
    }

    public static void writeByteArray(Parcel parcel, int id, byte[] value) {
        write(parcel, id, value, parcel::writeByteArray);
    }

    public static <T extends Parcelable> void writeParcelable(Parcel parcel, int id, T value, int flags) {
        write(parcel, id, value, v -> v.writeToParcel(parcel, flags));
    }

    public static <T extends Parcelable> void writeTypedArray(Parcel parcel, int id, T[] value, int flags) {
        write(parcel, id, value, v -> parcel.writeTypedArray(v, flags));
    }
}
