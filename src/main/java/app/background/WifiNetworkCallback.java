/*
 * Network callback registered for one requested recorder WiFi network. Every handler first checks
 * that activity.networkCallback is still this instance, so a replaced callback does nothing. The
 * shared handled flag lets only the first of onAvailable or onUnavailable act. onAvailable can
 * reject a stale or not-ready network; otherwise it records the network and SSID on the activity
 * and reports "available". onLost acts only for the bound network: it unregisters and clears the
 * binding. onUnavailable decides between cancelled, failed and plain unavailable from the attempt
 * flag and timing.
 */
package app.background;

import android.net.ConnectivityManager;
import android.net.Network;
import android.os.SystemClock;
import android.util.Log;

import com.iiwey.dashcam.MainActivity;

import java.util.concurrent.atomic.AtomicBoolean;

import firmware.FirmwareSaveTask;
import io.flutter.plugin.common.MethodChannel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.LongRef;
import app.callback.PageReadyTask;

/**
 * Network callback for a requested recorder WiFi network; records the network on success and
 * reports loss or unavailability.
 */
public final class WifiNetworkCallback extends ConnectivityManager.NetworkCallback {
    public final MainActivity activity;
    /**
     * Claimed with compareAndSet(false, true) by onAvailable or onUnavailable; whichever claims it
     * first handles the request, and the later one returns.
     */
    public final AtomicBoolean handled;
    public final boolean requireFresh;
    public final Network oldNetwork;
    /**
     * On the elapsedRealtime clock, unlike startTime and requestedAt, which are wall-clock
     * milliseconds.
     */
    public final long deadline;
    public final String ssid;
    public final ConnectivityManager connectivityManager;
    public final long startTime;
    /**
     * Mutable box read at onUnavailable time, so a value set after construction still takes
     * effect.
     */
    public final IntRef cancelWindowMs;
    /**
     * Set by the mode-1 WifiStateReceiver when the supplicant reports a connecting state for the
     * requested SSID; onUnavailable uses it to choose connection_failed.
     */
    public final AtomicBoolean attempted;
    public final LongRef requestedAt;

    public WifiNetworkCallback(MainActivity activity, AtomicBoolean handled, boolean requireFresh, Network oldNetwork,
            long deadline, String ssid, ConnectivityManager connectivityManager, long startTime, IntRef cancelWindowMs,
            AtomicBoolean attempted, LongRef requestedAt) {
        this.activity = activity;
        this.handled = handled;
        this.requireFresh = requireFresh;
        this.oldNetwork = oldNetwork;
        this.deadline = deadline;
        this.ssid = ssid;
        this.connectivityManager = connectivityManager;
        this.startTime = startTime;
        this.cancelWindowMs = cancelWindowMs;
        this.attempted = attempted;
        this.requestedAt = requestedAt;
    }

    @Override
    public final void onAvailable(Network network) {
        super.onAvailable(network);
        // The handled claim is made before the freshness check, so a rejected network also
        // prevents a later onUnavailable from replying.
        if (activity.networkCallback == this && handled.compareAndSet(false, true)) {
            String ssid = this.ssid;
            if (requireFresh) {
                Network oldNetwork = this.oldNetwork;
                // The old network came back, or the new one is not ready in time.
                if (network.equals(oldNetwork) || !activity.isNetworkReady(network)
                        || SystemClock.elapsedRealtime() >= deadline) {
                    Log.w("ACME-WifiConnect",
                            "reject_stale_network ssid=" + ssid + " netId=" + network + " oldNetId=" + oldNetwork);
                    // The timeout is cancelled and the callback unregistered before replying;
                    // unregister errors are swallowed so the reply still goes out.
                    activity.cancelConnectTimeout();
                    try {
                        connectivityManager.unregisterNetworkCallback(this);
                    } catch (Exception e) {}
                    // The pending result is taken and its field cleared before success is called,
                    // so no other path can reply to the same attempt.
                    activity.networkCallback = null;
                    MethodChannel.Result pending = activity.connectCallback;
                    activity.connectCallback = null;
                    if (pending != null) {
                        pending.success(MainActivity.wifiResult(activity, false, "network_not_ready",
                                "\u8bb0\u5f55\u4eea WiFi \u6b63\u5728\u91cd\u65b0\u5efa\u7acb\u8fde\u63a5\uff0c\u8bf7\u7b49\u5f85\u7f51\u7edc\u5c31\u7eea\u3002",
                                this.ssid, null, 16));
                    }
                    return;
                }
            }
            activity.cancelConnectTimeout();
            // An empty requested SSID is filled in from the network that actually connected, so
            // the rest of this method uses the real name.
            if (ssid.length() == 0) {
                ssid = activity.ssidOfNetwork(network);
            }
            long elapsedMs = System.currentTimeMillis() - startTime;
            Log.i("ACME-WifiConnect", "available ssid=" + ssid + " netId=" + network + " elapsedMs=" + elapsedMs);
            // Only the bound network and SSID are stored; this path does not call
            // bindProcessToNetwork.
            activity.boundNetwork = network;
            activity.setConnectedSsid(ssid);
            activity.awaitingNetwork = false;
            // The page-ready task is posted to the UI thread because this callback runs on a
            // ConnectivityManager thread.
            activity.runOnUiThread(new PageReadyTask(10, activity, ssid));
            activity.reportWifiEvent("available", "connected",
                    "\u8bb0\u5f55\u4eea WiFi \u7f51\u7edc\u5df2\u8fde\u63a5\uff0c\u9ed8\u8ba4\u7f51\u7edc\u4fdd\u6301\u516c\u7f51/VPN\u3002",
                    ssid);
        }
    }

    @Override
    public final void onLost(Network network) {
        super.onLost(network);
        // Not gated by handled: loss is reported only when the lost network is the one onAvailable
        // stored, so losing some other network is ignored.
        if (activity.networkCallback == this && Intrinsics.areEqual(activity.boundNetwork, network)) {
            Log.i("ACME-WifiConnect", "lost ssid=" + ssid + " netId=" + network);
            try {
                connectivityManager.unregisterNetworkCallback(this);
            } catch (Exception e) {}
            activity.boundNetwork = null;
            activity.networkCallback = null;
            activity.awaitingNetwork = false;
            try {
                // Clears any process-wide network binding; failures are swallowed so the lost
                // event is still reported.
                connectivityManager.bindProcessToNetwork(null);
            } catch (Exception e) {}
            activity.reportWifiEvent("lost", "lost", "\u8bb0\u5f55\u4eea WiFi \u7f51\u7edc\u5df2\u65ad\u5f00\u3002", ssid);
        }
    }

    @Override
    public final void onUnavailable() {
        super.onUnavailable();
        if (activity.networkCallback == this && handled.compareAndSet(false, true)) {
            activity.cancelConnectTimeout();
            try {
                connectivityManager.unregisterNetworkCallback(this);
            } catch (Exception e) {}
            long elapsedMs = System.currentTimeMillis() - startTime;
            // A negative elapsed time from a wall-clock change is logged as 0.
            if (elapsedMs < 0L) {
                elapsedMs = 0L;
            }
            long window = this.cancelWindowMs.element;
            // The window is clamped to at least 0 and capped by the activity's limit. For example,
            // a window of 3000 with a limit of 2000 gives 2000; a window of -5 gives 0, and then
            // cancelled can never be true.
            long limit = Math.min(window < 0L ? 0L : window, activity.cancelWindowLimitMs);
            boolean wasAttempted = attempted.get();
            long sinceRequest = System.currentTimeMillis() - requestedAt.element;
            // Unavailable soon after the request without any attempt: the system dialog was dismissed.
            boolean cancelled = !wasAttempted && limit > 0L && (sinceRequest < 0L ? 0L : sinceRequest) < limit;
            String event = "unavailable";
            String code;
            if (cancelled) {
                code = "connection_cancelled";
            } else if (wasAttempted) {
                code = "connection_failed";
            } else {
                code = "unavailable";
            }
            String message;
            if (cancelled) {
                message = "\u7cfb\u7edf WiFi \u8fde\u63a5\u7a97\u53e3\u5df2\u53d6\u6d88\u6216\u672a\u786e\u8ba4\u3002";
            } else if (wasAttempted) {
                message = "\u8bb0\u5f55\u4eea\u62d2\u7edd\u4e86 WiFi \u8fde\u63a5\uff0c\u8bf7\u8f93\u5165\u8bbe\u5907\u5f53\u524d\u5bc6\u7801\u540e\u91cd\u8bd5\u3002";
            } else {
                message = "\u7cfb\u7edf\u672a\u8fde\u63a5\u5230\u5339\u914d\u7684\u8bb0\u5f55\u4eea WiFi\uff0c\u9644\u8fd1\u53ef\u80fd\u6ca1\u6709\u76ee\u6807\u8bbe\u5907\u6216\u8fde\u63a5\u8bf7\u6c42\u672a\u5b8c\u6210\u3002";
            }
            Log.w("ACME-WifiConnect", code + " ssid=" + ssid + " attempted=" + wasAttempted + " elapsedMs=" + elapsedMs);
            // The UI task gets the same code, message and SSID that are sent in the event report.
            activity.runOnUiThread(new FirmwareSaveTask(activity, code, message, ssid, 6));
            // The event name is "cancelled" only in the cancel case; both other codes report
            // "unavailable".
            activity.reportWifiEvent(cancelled ? "cancelled" : event, code, message, ssid);
        }
    }
}
