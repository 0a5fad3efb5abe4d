// Stand-in for ML Kit's transport supplier: kind 2 makes the JSON transport of its log, kind 3 the protobuf one.
package common;

import core.AppServices;
import transport.EventName;

public final class ServiceProvider {
    private final AppServices factory;
    private final int kind;

    public ServiceProvider(final AppServices factory, final int kind) {
        this.factory = factory;
        this.kind = kind;
    }

    public Object get() {
        return factory.getTransport("FIREBASE_ML_SDK", new EventName(kind == 2 ? "json" : "proto"));
    }
}
