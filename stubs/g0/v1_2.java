// Stand-in for a CameraX observable value holder.
package g0;

public class v1_2 {
    public Object a;
}
