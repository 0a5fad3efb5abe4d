// Stand-in for the Maps SDK's ITileProviderDelegate, under the name the tree uses.
package o4;

import android.os.IInterface;

public interface TileProviderDelegate extends IInterface {
}
