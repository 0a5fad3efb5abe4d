// Stand-in for Kotlin's StringsKt (trim, substringAfterLast, padStart), under the name the tree uses; the
// one-argument forms are the calls R8 specialised, with their fixed arguments.
package b9;

public final class c_2 {
    private c_2() {
    }

    /** trim(): drops whitespace at both ends. */
    public static CharSequence o(String text) {
        return text.strip();
    }

    /** substringAfterLast(delimiter, missingDelimiterValue). */
    public static String l(String text, char delimiter, String missingDelimiterValue) {
        int index = text.lastIndexOf(delimiter);
        return index == -1 ? missingDelimiterValue : text.substring(index + 1);
    }

    /** trim('_', '.'): drops the filler characters a cleaned file name can start or end with. */
    public static String m(String text) {
        int start = 0;
        int end = text.length();
        while (start < end && (text.charAt(start) == '_' || text.charAt(start) == '.')) {
            start++;
        }
        while (end > start && (text.charAt(end - 1) == '_' || text.charAt(end - 1) == '.')) {
            end--;
        }
        return text.substring(start, end);
    }

    /** padStart(3, '0'). */
    public static String j(String text) {
        return text.length() >= 3 ? text : "000".substring(text.length()) + text;
    }
}
