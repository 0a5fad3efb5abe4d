// Stand-in for datatransport's TransportFactory for one destination.
package core;

import destinations.EventFormats;
import runtime.EventTransport;
import runtime.TransportRuntime;
import transport.EventName;

public final class AppServices {
    public final TransportRuntime runtime;
    public final EventFormats destination;

    public AppServices(final TransportRuntime runtime, final EventFormats destination) {
        this.runtime = runtime;
        this.destination = destination;
    }

    public EventTransport getTransport(final String name, final EventName encoding) {
        if (!EventFormats.SUPPORTED_ENCODINGS.contains(encoding)) {
            throw new IllegalArgumentException(encoding + " is not supported by this factory. Supported encodings are: "
                    + EventFormats.SUPPORTED_ENCODINGS + ".");
        }
        // The transport gets neither the runtime nor the destination, unlike datatransport's
        // factory, which binds both to it.
        return new EventTransport(name, encoding);
    }
}
