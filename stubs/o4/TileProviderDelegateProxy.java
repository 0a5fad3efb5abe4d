// Stand-in for the Maps SDK's ITileProviderDelegate proxy over a remote binder, under the name the tree uses.
package o4;

import android.os.IBinder;

public final class TileProviderDelegateProxy implements TileProviderDelegate {
    public final IBinder remote;
    public final String descriptor;

    public TileProviderDelegateProxy(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
