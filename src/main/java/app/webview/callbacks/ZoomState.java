package app.webview.callbacks;

/** A camera's zoom state: the ratio, its bounds, and the linear zoom when the camera gives one. */
public final class ZoomState {
    public final float ratio;
    public final float minRatio;
    public final float maxRatio;
    public final Float linearZoom;

    public ZoomState(float ratio, float minRatio, float maxRatio, Float linearZoom) {
        this.ratio = ratio;
        this.minRatio = minRatio;
        this.maxRatio = maxRatio;
        this.linearZoom = linearZoom;
    }
}
