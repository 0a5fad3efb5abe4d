// Stand-in for Play services' ObjectWrapper (a local binder holding an object) with IObjectWrapper.Stub.asInterface,
// under the name the tree uses.
package k4;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public final class ObjectWrappers extends Binder implements ObjectWrapper {
    static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    private final Object value;

    /** Wraps value in a binder that asInterface gives back as is. */
    public ObjectWrappers(Object value) {
        this.value = value;
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** The binder's local wrapper, a proxy for any other binder, or null for null. */
    public static ObjectWrapper asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof ObjectWrapper ? (ObjectWrapper) local : () -> binder;
    }

    /** The object a local wrapper holds; a proxy holds none here. */
    public static Object unwrap(ObjectWrapper wrapper) {
        if (!(wrapper instanceof ObjectWrappers)) {
            throw new IllegalArgumentException("not a local object wrapper");
        }
        return ((ObjectWrappers) wrapper).value;
    }
}
