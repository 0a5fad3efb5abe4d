package app.background;

import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.util.Log;

import com.iiwey.dashcam.MainActivity;

import java.util.concurrent.atomic.AtomicBoolean;

import io.flutter.plugin.common.MethodChannel;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Polls whether the current WiFi link is the requested SSID after a legacy connect and finishes the
 * attempt once it is; re-posts itself every 400 ms while the attempt is still current.
 */
public final class WifiConnectPoller implements Runnable {
    public final AtomicBoolean finished;
    public final MainActivity activity;
    public final MethodChannel.Result attempt;
    public final Handler handler;
    public final ObjectRef timeoutHolder;
    public final String ssid;
    public final boolean checkSupplicant;
    public final WifiManager wifiManager;
    public final BooleanRef stateChanged;
    public final long startTime;
    public final ObjectRef pollHolder;

    public WifiConnectPoller(AtomicBoolean finished, MainActivity activity, MethodChannel.Result attempt, Handler handler,
            ObjectRef timeoutHolder, String ssid, boolean checkSupplicant, WifiManager wifiManager, BooleanRef stateChanged,
            long startTime, ObjectRef pollHolder) {
        this.finished = finished;
        this.activity = activity;
        this.attempt = attempt;
        this.handler = handler;
        this.timeoutHolder = timeoutHolder;
        this.ssid = ssid;
        this.checkSupplicant = checkSupplicant;
        this.wifiManager = wifiManager;
        this.stateChanged = stateChanged;
        this.startTime = startTime;
        this.pollHolder = pollHolder;
    }

    @Override
    public final void run() {
        // Polling goes on only while this attempt is live: not finished and still the activity's
        // current connect callback. Otherwise the poller falls through, clears the timeout and
        // does not re-post.
        if (!finished.get() && activity.connectCallback == attempt) {
            boolean available = activity.matchesCurrentWifi(ssid, ssid);
            // With checkSupplicant, a matching SSID still counts as not available until the
            // supplicant reports COMPLETED. Null connection info also counts as not available.
            if (available && checkSupplicant) {
                WifiInfo connectionInfo = wifiManager.getConnectionInfo();
                available = connectionInfo != null
                        && connectionInfo.getSupplicantState() == SupplicantState.COMPLETED;
            }
            // stateChanged is set here and by the state receiver, never cleared. Once a poll has
            // seen no match, a later match can finish the attempt.
            if (!available) {
                stateChanged.element = true;
            }
            // Only accept the link after it has been seen not matching at least once.
            if (available && stateChanged.element) {
                Log.i("ACME-WifiConnect",
                        "legacy_available ssid=" + ssid + " elapsedMs=" + (System.currentTimeMillis() - startTime));
                MainActivity.finishConnect(finished, handler, timeoutHolder, pollHolder, activity, attempt,
                        ssid, true, "connected",
                        "\u5df2\u76f4\u63a5\u8fde\u63a5\u8bb0\u5f55\u4eea WiFi\u3002", "legacy_direct");
                return;
            }
            // Re-post this same instance, so removeCallbacks on it can cancel the next poll.
            handler.postDelayed(this, 400L);
            return;
        }
        // The timeout holder must be filled before this path runs. A null value ends in an
        // exception either way.
        Object timeoutRunnable = timeoutHolder.element;
        if (timeoutRunnable == null) {
            Intrinsics.throwUninitializedPropertyAccessException("timeoutRunnable");
            throw null;
        }
        handler.removeCallbacks((Runnable) timeoutRunnable);
    }
}
