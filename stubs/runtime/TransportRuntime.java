// Stand-in for datatransport's TransportRuntime: the process-wide runtime, made once from a context.
package runtime;

import android.content.Context;
import core.AppServices;
import destinations.EventFormats;

public final class TransportRuntime {
    private static volatile TransportRuntime instance;
    public final Context context;

    /**
     * Keeps only the application context, unlike datatransport's runtime, which also builds its
     * scheduling and upload parts here.
     */
    private TransportRuntime(final Context context) {
        this.context = context;
    }

    public static void initialize(final Context context) {
        synchronized (TransportRuntime.class) {
            if (instance == null) {
                instance = new TransportRuntime(context.getApplicationContext());
            }
        }
    }

    public static TransportRuntime getInstance() {
        final TransportRuntime runtime = instance;
        if (runtime == null) {
            throw new IllegalStateException("Not initialized!");
        }
        return runtime;
    }

    public AppServices newFactory(final EventFormats destination) {
        return new AppServices(this, destination);
    }
}
