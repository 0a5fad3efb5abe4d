package app.pigeon;

import android.os.Parcel;

import parcelable.ParcelableBase;
import parcelio.ParcelWriter;

/**
 * Base of the records nested in app.pigeon's parcelables. The tree names none of their fields, so each writes an
 * empty SafeParcel object, and its ParcelCreator kind reads one, skipping whatever fields it holds.
 */
public abstract class EmptyRecord extends ParcelableBase {
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        ParcelWriter.finishObject(out, ParcelWriter.beginObject(out, 20293));
    }
}
