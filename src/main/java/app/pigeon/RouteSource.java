package app.pigeon;

/**
 * Where a LogEventRouter sends its events: kind 0 to the JSON transport, any other kind to the
 * protobuf transport.
 */
public final class RouteSource {
    public final int kind;

    public RouteSource(int kind) {
        this.kind = kind;
    }
}
