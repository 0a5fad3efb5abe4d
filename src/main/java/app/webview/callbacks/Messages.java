package app.webview.callbacks;

/**
 * Static helpers shared by the app's code.
 */
public final class Messages {
    private Messages() {
    }

    /** Joins the string forms of the parts, as Kotlin's string templates do. */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
