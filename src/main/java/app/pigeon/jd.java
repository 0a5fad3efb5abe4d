package app.pigeon;

/** The zoom state of one auto-zoom request: the ratio the camera last took. */
public final class jd {
    public float ratio;

    public jd(float ratio) {
        this.ratio = ratio;
    }
}
