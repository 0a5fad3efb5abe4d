// Stand-in for Play services' telemetry-logging client: the API, its options and settings.
package client;

import android.content.Context;
import api.EncodingConfig;
import logging.LogSource;

/**
 * Only stores its four constructor arguments and, unlike the Play services client, sends no
 * telemetry.
 */
public final class TransportClient {
    public static final String API = "ClientTelemetry.API";
    public final Context context;
    public final Object api;
    public final LogSource options;
    public final EncodingConfig settings;

    public TransportClient(final Context context, final Object api, final LogSource options, final EncodingConfig settings) {
        this.context = context;
        this.api = api;
        this.options = options;
        this.settings = settings;
    }
}
