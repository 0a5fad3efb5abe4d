// Stand-in for Play services' GmsLogger (under the name the tree uses): a log tag and a prefix for its messages.
package c4;

public final class g_2 {
    /** The log tag. */
    public final String a;
    private final String prefix;

    public g_2(String tag, String prefix) {
        this.a = tag;
        this.prefix = prefix;
    }

    /** The message with the prefix in front. */
    public final String f(String message) {
        return prefix == null ? message : prefix.concat(message);
    }
}
