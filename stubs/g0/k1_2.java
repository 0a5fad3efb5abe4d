// Stand-in for CameraX's camera info: what the device tells of one camera; the caller sets its torch and zoom state.
package g0;

import android.util.Size;

import androidx.lifecycle.z_2;

public class k1_2 implements h0 {
    /** CameraX's lens facing: 0 front, 1 back. */
    public final int lensFacing;
    public final Size resolution;
    /** TorchState (Integer: 0 off, 1 on). */
    public final z_2 torchState = new z_2();
    /** ZoomState (app.webview.callbacks.ZoomState). */
    public final z_2 zoomState = new z_2();
    private final z_2 cameraState = new z_2();
    private final int sensorRotation;

    public k1_2(int lensFacing, int sensorRotation, Size resolution) {
        this.lensFacing = lensFacing;
        this.sensorRotation = sensorRotation;
        this.resolution = resolution;
    }

    /** getSensorRotationDegrees(). */
    public int c() {
        return sensorRotation;
    }

    @Override
    public z_2 Q() {
        return cameraState;
    }
}
