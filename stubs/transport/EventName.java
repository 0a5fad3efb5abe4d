// Stand-in for datatransport's Encoding: an encoding's name, equal by name.
package transport;

public final class EventName {
    public final String name;

    /**
     * Takes a null name, where datatransport's Encoding throws.
     */
    public EventName(final String name) {
        this.name = name;
    }

    @Override
    public boolean equals(final Object o) {
        return o instanceof EventName && ((EventName) o).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return "Encoding{name=\"" + name + "\"}";
    }
}
