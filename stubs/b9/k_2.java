// Stand-in for Kotlin's StringsKt.startsWith, under the name the tree uses.
package b9;

public final class k_2 {
    private k_2() {
    }

    /** startsWith(prefix, ignoreCase). */
    public static boolean e(String text, String prefix, boolean ignoreCase) {
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }
}
