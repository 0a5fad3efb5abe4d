// Stand-in for CameraX's camera control: a zoom ratio is kept within the camera's range and becomes its zoom state.
package g0;

import app.webview.callbacks.t0_2;

public class b_2 implements g0_2 {
    private final k1_2 info;

    public b_2(k1_2 info) {
        this.info = info;
    }

    /** setZoomRatio(ratio). */
    public void l(float ratio) {
        t0_2 state = (t0_2) info.zoomState.d();
        info.zoomState.setValue(new t0_2(Math.max(state.b, Math.min(state.c, ratio)), state.b, state.c, null));
    }
}
