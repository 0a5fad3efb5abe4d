// Stand-in for Guava's MoreObjects.ToStringHelper: "ClassName{value, value}".
package app.pigeon;

import io.flutter.plugins.webviewflutter.k0_2;

/**
 * Callers link values onto the public tail, a field that Guava keeps private.
 */
public final class DescriptionBuilder {
    private final String className;
    private final k0_2 head = new k0_2(18, false);
    public k0_2 tail = head;

    public DescriptionBuilder(final String className) {
        this.className = className;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder(className).append('{');
        for (k0_2 holder = head.p; holder != null; holder = holder.p) {
            builder.append(holder.o).append(holder.p != null ? ", " : "");
        }
        return builder.append('}').toString();
    }
}
