// Stand-in for CameraX's UseCase. Compile gap: nothing in the tree runs it yet.
package a0;

public class x1 {
    /** The current config. */
    public Object h;
}
