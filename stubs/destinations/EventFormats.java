// Stand-in for datatransport's CCT destination and the encodings it supports.
package destinations;

import java.util.Set;
import transport.EventName;

public final class EventFormats {
    public static final EventFormats DEFAULT_FORMAT = new EventFormats();
    public static final Set<EventName> SUPPORTED_ENCODINGS = Set.of(new EventName("proto"), new EventName("json"));

    private EventFormats() {
    }
}
