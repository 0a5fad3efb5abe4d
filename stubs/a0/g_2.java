// Stand-in for a CameraX SurfaceRequest.Result value. Compile gap: nothing in the tree runs it yet.
package a0;

public class g_2 {
}
