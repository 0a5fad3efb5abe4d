/*
 * Holds a transport client built for the mlkit:vision log source with the default encoding config,
 * plus an atomic timestamp field.
 */
package app.pigeon;

import android.content.Context;
import api.EncodingConfig;
import client.TransportClient;
import logging.LogSource;

import java.util.concurrent.atomic.AtomicLong;

public final class MlkitVisionClient {
    public final TransportClient transport;
    public final AtomicLong lastReportedTime;

    public MlkitVisionClient(Context context) {
        LogSource logSource = new LogSource("mlkit:vision");
        TransportClient builder = new TransportClient(context, TransportClient.API, logSource, EncodingConfig.DEFAULT);
        // Starts at -1 until a caller stores another value; AtomicLong lets threads read and
        // update it without locking.
        this.lastReportedTime = new AtomicLong(-1L);
        this.transport = builder;
    }
}
