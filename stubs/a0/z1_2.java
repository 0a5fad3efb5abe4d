// Stand-in for a CameraX image-reader wrapper.
package a0;

public abstract class z1_2 {
    public final Object n = new Object();
    public int p;

    public abstract void d(g0.q1 reader);
}
