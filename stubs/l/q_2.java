// Stand-in for a camera2 capture callback wrapper. Compile gap: nothing in the tree runs it yet.
package l;

import android.hardware.camera2.CameraCaptureSession;

public class q_2 {
    public CameraCaptureSession.CaptureCallback a;
}
