// Stand-in for a CameraX merged runnable. Compile gap: nothing in the tree runs it yet.
package a0;

public final class d_2 implements Runnable {
    public d_2(int kind, Object a, Object b) {
    }

    @Override
    public void run() {
    }
}
