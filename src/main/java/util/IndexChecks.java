package util;

/**
 * Index and range checks of the read-only lists; a bad index or range throws
 * IndexOutOfBoundsException.
 */
public final class IndexChecks {

    private IndexChecks() {}

    public static void checkIndex(int i, int size) {
        if (i < 0 || i >= size) {
            throw new IndexOutOfBoundsException(i < 0 ? "index (" + i + ") must not be negative"
                    : "index (" + i + ") must be less than size (" + size + ")");
        }
    }

    // [start, end) must lie within [0, size].
    public static void checkRange(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException(start < 0 || start > size ? badIndexMessage("start index", start, size)
                    : end > size ? badIndexMessage("end index", end, size)
                    : "end index (" + end + ") must not be less than start index (" + start + ")");
        }
    }

    // For a position from 0 to size.
    public static String badIndexMessage(String desc, int i, int size) {
        return i < 0 ? desc + " (" + i + ") must not be negative"
                : desc + " (" + i + ") must not be greater than size (" + size + ")";
    }
}
