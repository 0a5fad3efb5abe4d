// Stand-in for CameraX's LifecycleCamera, with the device's part kept plain: the caller installs the cameras
// (DEVICE), feeds their frames and sets their torch and zoom state; binding a camera hands its frames to an analyzer.
package w0;

import android.util.Size;

import app.webview.callbacks.ZoomState;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class b_2 {
    public static final List<b_2> DEVICE = new ArrayList<>();
    /** Opened by another app: binding it fails. */
    public boolean inUse;
    private final g0.k1_2 info;
    private final g0.b_2 control;
    private Consumer<a0.o2_2> analyzer;

    public b_2(int lensFacing, int sensorRotation, Size resolution, float maxZoom) {
        info = new g0.k1_2(lensFacing, sensorRotation, resolution);
        control = new g0.b_2(info);
        info.torchState.setValue(0);
        info.zoomState.setValue(new ZoomState(1.0f, 1.0f, maxZoom, null));
    }

    /** getCameraControl(). */
    public g0.g0_2 a() {
        return control;
    }

    /** getCameraInfo(). */
    public g0.h0 b() {
        return info;
    }

    /** bindToLifecycle: the first installed camera facing lensFacing, now handing its frames to analyzer; null if none. */
    public static b_2 bind(int lensFacing, Consumer<a0.o2_2> analyzer) {
        for (b_2 camera : DEVICE) {
            if (camera.info.lensFacing == lensFacing) {
                if (camera.inUse) {
                    throw new IllegalStateException("Camera in use");
                }
                camera.analyzer = analyzer;
                return camera;
            }
        }
        return null;
    }

    public void unbind() {
        analyzer = null;
    }

    /** The device's new frame: to the bound analyzer, else dropped (closed). */
    public void feed(a0.o2_2 frame) {
        if (analyzer != null) {
            analyzer.accept(frame);
        } else {
            frame.close();
        }
    }
}
