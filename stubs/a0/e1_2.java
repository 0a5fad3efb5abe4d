// Stand-in for a CameraX blocking task (Runnable). Compile gap: nothing in the tree runs it yet.
package a0;

public abstract class e1_2 implements Runnable {
}
