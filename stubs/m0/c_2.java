// Stand-in for a CameraX merged surface-close listener. Compile gap: nothing in the tree runs it yet.
package m0;

public final class c_2 implements androidx.core.util.Consumer {
    public c_2(int kind, Object a, Object b) {
    }

    @Override
    public void accept(Object value) {
    }
}
