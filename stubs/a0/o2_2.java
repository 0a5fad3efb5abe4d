// Stand-in for CameraX's ImageProxy: one camera frame, made by the caller as the device would.
package a0;

import android.graphics.Bitmap;

public class o2_2 {
    /** The width. */
    public final int s;
    /** The height. */
    public final int t;
    /** The image info. */
    public final Info r;
    private final Bitmap image;
    public boolean closed;

    public o2_2(Bitmap image, int rotationDegrees) {
        this.image = image;
        this.s = image.getWidth();
        this.t = image.getHeight();
        this.r = new Info(rotationDegrees);
    }

    public Bitmap toBitmap() {
        return image;
    }

    public void close() {
        closed = true;
    }

    /** Stand-in for CameraX's ImageInfo. */
    public static final class Info {
        private final int rotationDegrees;

        Info(int rotationDegrees) {
            this.rotationDegrees = rotationDegrees;
        }

        /** getRotationDegrees(). */
        public int e() {
            return rotationDegrees;
        }
    }
}
