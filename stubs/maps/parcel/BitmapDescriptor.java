// Stand-in for the Maps SDK's BitmapDescriptor (an image handed across a binder).
package maps.parcel;

import k4.ObjectWrapper;

public final class BitmapDescriptor {
    public final ObjectWrapper wrapper;

    public BitmapDescriptor(ObjectWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
