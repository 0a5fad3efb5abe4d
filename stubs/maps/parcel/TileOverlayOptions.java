// Stand-in for the Maps SDK's TileOverlayOptions, read by ParcelCreator kind 0.
package maps.parcel;

import o4.TileProviderDelegate;

public final class TileOverlayOptions {
    public TileProviderDelegate tileProvider;
    public boolean visible;
    public float zIndex;
    public boolean fadeIn;
    public float transparency;

    public TileOverlayOptions(int kind) {
    }
}
