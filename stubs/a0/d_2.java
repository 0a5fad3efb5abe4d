// Stand-in for a CameraX merged runnable; kind 1 (CameraX, completer) ends shutdown once the cameras are released.
package a0;

public final class d_2 implements Runnable {
    private final Object b;

    public d_2(int kind, Object a, Object b) {
        this.b = b;
    }

    @Override
    public void run() {
        ((k1.i_2) b).a(null);
    }
}
