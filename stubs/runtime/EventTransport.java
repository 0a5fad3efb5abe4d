// Stand-in for datatransport's Transport: one log's transport in one encoding; it keeps what it is sent.
package runtime;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import transport.EncodedPayload;
import transport.EventName;

public final class EventTransport {
    public final String name;
    public final EventName encoding;
    public final List<EncodedPayload> sent = new CopyOnWriteArrayList<>();

    public EventTransport(final String name, final EventName encoding) {
        this.name = name;
        this.encoding = encoding;
    }

    public void send(final EncodedPayload payload) {
        sent.add(payload);
    }
}
