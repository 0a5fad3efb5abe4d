package app.pigeon;

import android.os.SystemClock;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The auto-zoom controller: the zoom ratio it last chose and when, and the busy flag that is set while a zoom is
 * in flight (AutoZoomFailureHandler and CallbackTask clear it when the zoom fails or is done).
 */
public final class ZoomController {
    /** The auto-zoom logger: tag "AutoZoom", which AutoZoomFailureHandler checks before it writes. */
    public static final c4.g_2 LOGGER = new c4.g_2("AutoZoom", "");

    public final AtomicBoolean busy = new AtomicBoolean();
    /** Guards zoom and zoomedAtMillis. */
    public final Object lock = new Object();
    public float zoom = 1.0f;
    /** When zoom last changed (elapsed realtime), 0 when it was reset. */
    public long zoomedAtMillis;

    /** Stamps the zoom change now, or clears the stamp on reset. Call under lock. */
    public void refresh(boolean reset) {
        zoomedAtMillis = reset ? 0 : SystemClock.elapsedRealtime();
    }

    /** Hands ratio to the camera through callback; state keeps it once the camera took it. */
    public void applyZoom(ZoomState state, float fromRatio, float ratio, ZoomCallback callback) {
        if (callback.setZoom(ratio)) {
            state.ratio = ratio;
        }
    }
}
