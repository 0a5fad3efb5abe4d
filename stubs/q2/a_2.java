// Stand-in for a Gson error helper: the failure Gson throws, with its message and cause.
package q2;

public final class a_2 {
    private a_2() {
    }

    public static void i(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }
}
