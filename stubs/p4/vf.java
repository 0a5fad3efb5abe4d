// Stand-in for Kotlin's RangesKt.coerceIn for ints, under the name the tree uses.
package p4;

public final class vf {
    private vf() {
    }

    public static int a(int value, int minimum, int maximum) {
        return value < minimum ? minimum : Math.min(value, maximum);
    }
}
