// Stand-in for Kotlin's StringsKt.equals(other, ignoreCase).
package strings;

public final class StringChecks {
    private StringChecks() {
    }

    public static boolean equals(String first, String second, boolean ignoreCase) {
        if (first == null) {
            return second == null;
        }
        return ignoreCase ? first.equalsIgnoreCase(second) : first.equals(second);
    }
}
