// Stand-in for CameraX's CameraControl.
package g0;

public interface g0_2 {
}
