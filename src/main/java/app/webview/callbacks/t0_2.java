package app.webview.callbacks;

/** A camera's zoom state: the ratio, its bounds, and the linear zoom when the camera gives one. */
public final class t0_2 {
    public final float a;
    public final float b;
    public final float c;
    public final Float d;

    public t0_2(float ratio, float minRatio, float maxRatio, Float linearZoom) {
        a = ratio;
        b = minRatio;
        c = maxRatio;
        d = linearZoom;
    }
}
