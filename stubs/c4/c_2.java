// Stand-in for CameraX's CaptureNode.
package c4;

public abstract class c_2 {
    /** The current request (f0.o_2). */
    public Object n;

    public abstract void f(a0.u1_2 image);

    public abstract void h(f0.e_2 error);
}
