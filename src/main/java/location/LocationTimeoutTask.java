/*
 * Runs once a current-location wait has timed out and hands the request's gathered state to
 * MainActivity.finishLocation, which ends the request. The shared BooleanRef, listener list,
 * location manager and result all come from the code that started the request, so this task and
 * that code work on the same objects. Whether a cached fix exists chooses both the result code and
 * the message that go with it.
 */
package location;

import android.location.Location;
import android.location.LocationManager;

import com.iiwey.dashcam.MainActivity;

import java.util.ArrayList;

import io.flutter.plugin.common.MethodChannel;
import kotlin.jvm.internal.Ref.BooleanRef;

/**
 * Ends a current-location request when no update came in time: the newest cached fix is returned
 * when there is one.
 */
public final class LocationTimeoutTask implements Runnable {
    /**
     * The newest cached fix seen for the request, or null when there was none; it is passed on as
     * the result location in either case.
     */
    public final Location bestLastKnown;
    /**
     * Shared with the code that made the request and passed through to finishLocation unchanged.
     */
    public final BooleanRef finished;
    public final ArrayList listeners;
    public final LocationManager locationManager;
    public final MethodChannel.Result callback;
    public final MainActivity activity;
    public final int kind;

    public LocationTimeoutTask(Location bestLastKnown, BooleanRef finished, ArrayList listeners,
            LocationManager locationManager, MethodChannel.Result callback, MainActivity activity, int kind) {
        this.bestLastKnown = bestLastKnown;
        this.finished = finished;
        this.listeners = listeners;
        this.locationManager = locationManager;
        this.callback = callback;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // A non-null fix selects the last_known_timeout code and the longer of the two messages;
        // null selects location_timeout and the shorter one, and null is passed as the location.
        boolean cached = bestLastKnown != null;
        MainActivity.finishLocation(finished, listeners, locationManager, callback, activity,
                cached ? "last_known_timeout" : "location_timeout",
                cached ? "\u624b\u673a\u5b9a\u4f4d\u8d85\u65f6\uff0c\u8fd4\u56de\u6700\u8fd1\u4e00\u6b21\u5b9a\u4f4d\u3002"
                        : "\u624b\u673a\u5b9a\u4f4d\u8d85\u65f6\u3002",
                bestLastKnown);
    }
}
