// Stand-in for CameraX's camera control: a zoom ratio is kept within the camera's range and becomes its zoom state.
package g0;

import app.webview.callbacks.ZoomState;

public class b_2 implements g0_2 {
    private final k1_2 info;

    public b_2(k1_2 info) {
        this.info = info;
    }

    /** setZoomRatio(ratio). */
    public void l(float ratio) {
        ZoomState state = (ZoomState) info.zoomState.d();
        info.zoomState.setValue(new ZoomState(Math.max(state.minRatio, Math.min(state.maxRatio, ratio)), state.minRatio, state.maxRatio, null));
    }
}
