// Stand-in for Kotlin's roundToInt(Float): NaN cannot be rounded.
package p4;

public final class df {
    private df() {
    }

    public static int a(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }
}
