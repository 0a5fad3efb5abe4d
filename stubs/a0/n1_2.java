// Stand-in for CameraX's ImageCaptureException (message, error code, cause).
package a0;

public class n1_2 extends Exception {
    /** The error code. */
    public final int n;

    public n1_2(String message, int code, Throwable cause) {
        super(message, cause);
        this.n = code;
    }
}
