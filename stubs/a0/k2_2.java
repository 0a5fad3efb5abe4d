// Stand-in for a CameraX merged runnable (SurfaceRequest cancellation listener). Compile gap: nothing in the tree runs it yet.
package a0;

public final class k2_2 implements Runnable {
    public k2_2(int kind, Object a, Object b) {
    }

    @Override
    public void run() {
    }
}
