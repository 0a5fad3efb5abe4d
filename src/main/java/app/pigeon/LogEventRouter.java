/*
 * Sends log events to one of two transports, picked by the route's kind. Each event is encoded
 * into a payload whose priority follows the event's own priority field.
 */
package app.pigeon;

import android.content.Context;
import common.ServiceProvider;
import core.AppServices;
import destinations.EventFormats;
import events.EncodedEvent;
import inject.Provider;
import runtime.EventTransport;
import runtime.TransportRuntime;
import transport.EncodedPayload;
import transport.EventName;
import transport.Priority;

public final class LogEventRouter implements EventLogger {
    public final Provider fallbackSink;
    public Provider eventSink;
    public final RouteSource routeSource;

    /**
     * eventSink is built only when the supported encodings include the json event name, and stays
     * null otherwise. fallbackSink is always built. TransportRuntime.initialize runs before
     * getInstance creates the factory.
     */
    public LogEventRouter(Context appContext, RouteSource route) {
        this.routeSource = route;
        EventFormats supportedEncodings = EventFormats.DEFAULT_FORMAT;

        TransportRuntime.initialize(appContext);
        AppServices factory = TransportRuntime.getInstance().newFactory(supportedEncodings);
        if (EventFormats.SUPPORTED_ENCODINGS.contains(new EventName("json"))) {
            this.eventSink = new Provider(new ServiceProvider(factory, 2));
        }
        this.fallbackSink = new Provider(new ServiceProvider(factory, 3));
    }

    public static EncodedPayload buildEvent(RouteSource route, LogEvent event) {
        EncodedPayload payload;
        int kind = route.kind;
        // Any LogEvent that is not an EncodedEvent fails here with ClassCastException.
        EncodedEvent encoded = (EncodedEvent) event;
        byte[] bytes;
        // Both branches encode with the route's kind and differ only in priority: 0 gives
        // VERY_LOW, and any other value, even a negative one, gives DEFAULT.
        if (encoded.priority != 0) {
            bytes = encoded.toBytes(kind);
            payload = new EncodedPayload(bytes, Priority.DEFAULT);
        } else {
            bytes = encoded.toBytes(kind);
            payload = new EncodedPayload(bytes, Priority.VERY_LOW);
        }
        return payload;
    }

    @Override
    public final void log(LogEvent event) {
        // Kind 0 goes to eventSink and is silently dropped when that sink was never built. Every
        // other kind goes to fallbackSink.
        if (this.routeSource.kind == 0) {
            Provider sink = this.eventSink;
            if (sink != null) {
                ((EventTransport) sink.get()).send(buildEvent(this.routeSource, event));
                return;
            }
            return;
        }
        ((EventTransport) this.fallbackSink.get()).send(buildEvent(this.routeSource, event));
    }
}
