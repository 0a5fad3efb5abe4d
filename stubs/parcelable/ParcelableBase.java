// Stand-in for Play services' AbstractSafeParcelable (the base of the SafeParcelables), under the name the tree uses.
package parcelable;

import android.os.Parcelable;

public abstract class ParcelableBase implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
