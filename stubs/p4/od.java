// Stand-in for CameraX's float check: is the value zero, within a small tolerance.
package p4;

public final class od {
    private od() {
    }

    public static boolean a(float value) {
        return Math.abs(value) < 1.0E-5f;
    }
}
