// Stand-in for Firebase components' Event: a payload and its type.
package events;

public final class EventItem {
    public final Class type;
    public final Object payload;

    public EventItem(final Class type, final Object payload) {
        this.type = type;
        this.payload = payload;
    }
}
