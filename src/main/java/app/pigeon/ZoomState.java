package app.pigeon;

/** The zoom state of one auto-zoom request: the ratio the camera last took. */
public final class ZoomState {
    public float ratio;

    public ZoomState(float ratio) {
        this.ratio = ratio;
    }
}
