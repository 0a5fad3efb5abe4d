package data;

/** The scanner's start parameters, as DispatchRunnable case 5 replies them. */
public final class ResultData {
    /** The analysis resolution: width and height. */
    public final double a;
    public final double b;
    /** The device's natural orientation: "portrait" or "landscape". */
    public final String c;
    /** The camera sensor's rotation in degrees. */
    public final int d;
    /** Whether the texture comes cropped and rotated. */
    public final boolean e;
    /** The torch state when started. */
    public final int f;
    /** The preview texture's id. */
    public final long g;
    /** How many cameras the device has. */
    public final int h;
    /** The camera's lens facing: 0 front, 1 back. */
    public final int i;

    public ResultData(double a, double b, String c, int d, boolean e, int f, long g, int h, int i) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }
}
