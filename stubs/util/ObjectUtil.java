// Stand-in for Play services' Objects.equal, under the name the tree uses.
package util;

public final class ObjectUtil {
    private ObjectUtil() {
    }

    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
