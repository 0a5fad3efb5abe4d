// Stand-in for Play services' IObjectWrapper (an object handed across a binder), under the name the tree uses.
package k4;

import android.os.IInterface;

public interface ObjectWrapper extends IInterface {
}
