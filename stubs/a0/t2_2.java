// Stand-in for CameraX's LiveDataObservable.
package a0;

public class t2_2 {
    /** The LiveData (androidx.lifecycle.z_2) it wraps. */
    public Object o;
}
