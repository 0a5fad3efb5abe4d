// Stand-in for a Maps SDK value holding one binder (a stamp style's), read by ParcelCreator kind 13.
package maps.parcel;

import android.os.IBinder;

public final class ParcelableHolder {
    public final IBinder binder;

    public ParcelableHolder(IBinder binder) {
        this.binder = binder;
    }
}
