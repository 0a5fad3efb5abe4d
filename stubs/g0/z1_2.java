// Stand-in for CameraX's Observable.Observer. Compile gap: nothing in the tree runs it yet.
package g0;

public interface z1_2 {
    void a(Object value);

    void onError(Throwable error);
}
