package util;

/**
 * Formats a message whose %s placeholders take the arguments in turn; arguments left over are
 * appended in square brackets.
 */
public final class TextFormat {

    private TextFormat() {}

    public static String format(String template, Object... args) {
        StringBuilder builder = new StringBuilder();
        int start = 0;
        int i = 0;
        for (int at; i < args.length && (at = template.indexOf("%s", start)) >= 0; start = at + 2) {
            builder.append(template, start, at).append(args[i++]);
        }
        builder.append(template.substring(start));
        if (i < args.length) {
            builder.append(" [").append(args[i++]);
            while (i < args.length) {
                builder.append(", ").append(args[i++]);
            }
            builder.append(']');
        }
        return builder.toString();
    }
}
