/*
 * Handles supplicant and network-state broadcasts during a WiFi connect. The constructor chosen
 * fixes the mode, and onReceive casts the loosely typed fields back to that mode's objects. In
 * mode 0 it acts only while the activity's connectCallback is this attempt. There a non-COMPLETED
 * state sets the flag that WifiConnectPoller needs before it accepts a match, an authentication
 * error ends the attempt through finishConnect, and a network-state change runs the poller at
 * once. In mode 1 it acts only while networkCallback is the given callback: it marks the attempt
 * flag on a connecting state, and ends the request once on an authentication error for the
 * requested SSID.
 */
package app.background;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.util.Log;

import com.iiwey.dashcam.MainActivity;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicBoolean;

import io.flutter.plugin.common.MethodChannel;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Receiver for WiFi state changes during a connect attempt. Mode 0 serves the legacy connect,
 * mode 1 the network-request connect; the shared fields hold different objects per mode.
 */
public final class WifiStateReceiver extends BroadcastReceiver {
    /**
     * Fixed by the constructor: 1 from the network-callback constructor, 0 from the attempt
     * constructor. The switch sends every non-zero value to the mode-1 branch.
     */
    public final int mode;
    public final MainActivity activity;
    /** Mode 0: the attempt's callback; mode 1: the network callback. */
    public final Object owner;
    /** Mode 0: the handler; mode 1: the WifiManager. */
    public final Object service;
    /** Mode 0: the poll runnable holder; mode 1: the alternate SSID. */
    public final Serializable payload;
    /** Mode 0: the state-change flag; mode 1: the ConnectivityManager. */
    public final Object state;
    /**
     * Requested SSID. In mode 1 it may be empty, and then the alternate SSID is matched as a
     * prefix.
     */
    public final String ssid;
    /**
     * Wall-clock milliseconds, used only for the elapsed times in the logs.
     */
    public final long startTime;
    /** Mode 0: the attempt's finished flag; mode 1: the connection-attempt flag. */
    public final AtomicBoolean attempted;
    /** Mode 0: the timeout runnable holder; mode 1: the authentication-failure flag. */
    public final Serializable marker;

    /**
     * Mode-1 constructor; the alternate SSID and the auth-failure flag are stored in the payload
     * and marker slots.
     */
    public WifiStateReceiver(MainActivity activity, WifiNetworkCallback callback, WifiManager wifiManager, String ssid,
            String alternateSsid, AtomicBoolean attempted, AtomicBoolean authFailed, long startTime,
            ConnectivityManager connectivityManager) {
        mode = 1;
        this.activity = activity;
        owner = callback;
        service = wifiManager;
        this.ssid = ssid;
        payload = alternateSsid;
        this.attempted = attempted;
        marker = authFailed;
        this.startTime = startTime;
        state = connectivityManager;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Each branch casts the shared fields back to the types its constructor stored; using a
        // field under the other mode's cast would throw ClassCastException.
        switch (mode) {
            case 0:
                {
                    ObjectRef pollHolder = (ObjectRef) this.payload;
                    Handler handler = (Handler) this.service;
                    MethodChannel.Result attempt = (MethodChannel.Result) this.owner;
                    // A replaced or finished attempt clears or changes connectCallback, so late
                    // broadcasts for it are ignored.
                    if (activity.connectCallback == attempt) {
                        String action = intent != null ? intent.getAction() : null;
                        if (WifiManager.SUPPLICANT_STATE_CHANGED_ACTION.equals(action)) {
                            SupplicantState newState =
                                    intent.getParcelableExtra(WifiManager.EXTRA_NEW_STATE);
                            // A null state or COMPLETED leaves the flag unchanged; any other state
                            // sets it, which lets the poller accept the next link that matches.
                            if (newState != null && newState != SupplicantState.COMPLETED) {
                                ((BooleanRef) state).element = true;
                            }
                            // The default of -1 means a broadcast without an error extra never
                            // counts as an authentication failure.
                            if (intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, -1)
                                    == WifiManager.ERROR_AUTHENTICATING) {
                                long elapsedMs = System.currentTimeMillis() - startTime;
                                Log.w("ACME-WifiConnect",
                                        "legacy_authentication_failed ssid=" + ssid + " elapsedMs=" + elapsedMs);
                                ObjectRef timeoutHolder = (ObjectRef) this.marker;
                                // A wrong password ends the legacy attempt with success false and
                                // code "authentication_failed". The poll holder goes in the slot
                                // where the poller passes its own holder.
                                MainActivity.finishConnect(attempted, handler, timeoutHolder, pollHolder, activity,
                                        attempt, ssid, false, "authentication_failed",
                                        "\u8bb0\u5f55\u4eea WiFi \u5bc6\u7801\u4e0d\u6b63\u786e\uff0c\u8bf7\u8f93\u5165\u5f53\u524d\u5bc6\u7801\u540e\u91cd\u8bd5\u3002",
                                        "");
                            }
                        } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
                            // Run the connection poll right away.
                            Object pollRunnable = pollHolder.element;
                            // An unset poll holder raises an uninitialized-property error instead
                            // of posting.
                            if (pollRunnable == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("connectionPollRunnable");
                                throw null;
                            }
                            // Removing the queued poll before posting leaves only one copy on the
                            // handler, so the poll does not run twice per cycle.
                            handler.removeCallbacks((Runnable) pollRunnable);
                            Object nextPollRunnable = pollHolder.element;
                            if (nextPollRunnable == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("connectionPollRunnable");
                                throw null;
                            }
                            handler.post((Runnable) nextPollRunnable);
                        }
                    }
                    return;
                }
            default:
                {
                    // Stays empty if the connection info or its SSID is missing, or if reading it
                    // throws.
                    String reported = "";
                    WifiNetworkCallback callback = (WifiNetworkCallback) this.owner;
                    // Only supplicant-state broadcasts for the still-registered network callback
                    // are handled; every other broadcast falls through to the return.
                    if (activity.networkCallback == callback && Intrinsics.areEqual(
                            intent != null ? intent.getAction() : null,
                            WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)) {
                        try {
                            WifiInfo connectionInfo = ((WifiManager) this.service).getConnectionInfo();
                            String rawSsid;
                            if (connectionInfo == null || (rawSsid = connectionInfo.getSSID()) == null) {
                                rawSsid = "";
                            }
                            reported = MainActivity.unquoteSsid(rawSsid);
                        } catch (Exception e) {}
                        // The requested, alternate and reported SSIDs all go through
                        // normalizeSsid, so they are compared in the same form.
                        String requested = MainActivity.normalizeSsid(ssid);
                        String alternate = MainActivity.normalizeSsid((String) this.payload);
                        String normalizedReported = MainActivity.normalizeSsid(reported);
                        SupplicantState newState =
                                intent.getParcelableExtra(WifiManager.EXTRA_NEW_STATE);
                        // Only the in-progress states from ASSOCIATING to GROUP_HANDSHAKE count as
                        // an attempt; COMPLETED, SCANNING and DISCONNECTED do not.
                        boolean connecting = newState == SupplicantState.ASSOCIATING
                                || newState == SupplicantState.ASSOCIATED
                                || newState == SupplicantState.AUTHENTICATING
                                || newState == SupplicantState.FOUR_WAY_HANDSHAKE
                                || newState == SupplicantState.GROUP_HANDSHAKE;
                        // A non-empty requested SSID needs exact equality. Otherwise the reported
                        // SSID must start with the alternate, case-sensitively; for example, an
                        // alternate of "Cam" matches a reported "Cam_01".
                        boolean matches = requested.length() > 0
                                ? normalizedReported.equals(requested)
                                : kotlin.text.StringsKt.startsWith(normalizedReported, alternate, false);
                        // An empty reported SSID also counts, since the name may not be readable
                        // yet. compareAndSet makes the flag flip and the log happen only once.
                        if (connecting && (matches || normalizedReported.length() == 0)
                                && attempted.compareAndSet(false, true)) {
                            Log.i("ACME-WifiConnect",
                                    "connection_attempt ssid=" + ssid + " reported=" + reported + " state=" + newState);
                        }
                        // This check runs even when the connecting check above did not set the
                        // attempt flag.
                        if (intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, -1)
                                == WifiManager.ERROR_AUTHENTICATING) {
                            // Failures reported for another network are not ours.
                            if (requested.length() == 0
                                    || normalizedReported.length() > 0 && !normalizedReported.equals(requested)) {
                                Log.w("ACME-WifiConnect",
                                        "ignored authentication failure requested=" + ssid + " reported=" + reported);
                            } else if (((AtomicBoolean) this.marker).compareAndSet(false, true)) {
                                long elapsedMs = System.currentTimeMillis() - this.startTime;
                                Log.w("ACME-WifiConnect",
                                        "authentication_failed ssid=" + ssid + " reported=" + reported + " elapsedMs="
                                        + (elapsedMs < 0L ? 0L : elapsedMs));
                                // Same teardown order as the stale-network rejection in
                                // WifiNetworkCallback: cancel the timeout, unregister, then clear
                                // the fields before replying.
                                activity.cancelConnectTimeout();
                                try {
                                    ((ConnectivityManager) state).unregisterNetworkCallback(callback);
                                } catch (Exception e) {}
                                activity.networkCallback = null;
                                // The pending result is taken and cleared before success is
                                // called, so it is answered at most once from this path.
                                MethodChannel.Result pending = activity.connectCallback;
                                activity.connectCallback = null;
                                if (pending != null) {
                                    pending.success(MainActivity.wifiResult(activity, false, "authentication_failed",
                                            "\u8bb0\u5f55\u4eea WiFi \u5bc6\u7801\u4e0d\u6b63\u786e\uff0c\u8bf7\u8f93\u5165\u5f53\u524d\u5bc6\u7801\u540e\u91cd\u8bd5\u3002",
                                            this.ssid, null, 16));
                                }
                                // The event is reported even when no connect result was pending.
                                activity.reportWifiEvent("authentication_failed", "authentication_failed",
                                        "\u8bb0\u5f55\u4eea WiFi \u5bc6\u7801\u8ba4\u8bc1\u5931\u8d25\u3002", ssid);
                            }
                        }
                    }
                    return;
                }
        }
    }

    /**
     * Mode-0 constructor: the attempt's finished flag goes into attempted and the timeout holder
     * into marker, matching the arguments finishConnect takes in the poller.
     */
    public WifiStateReceiver(MainActivity activity, MethodChannel.Result attempt, Handler handler, ObjectRef pollHolder,
            BooleanRef stateChanged, String ssid, long startTime, AtomicBoolean finished, ObjectRef timeoutHolder) {
        mode = 0;
        this.activity = activity;
        owner = attempt;
        service = handler;
        payload = pollHolder;
        state = stateChanged;
        this.ssid = ssid;
        this.startTime = startTime;
        attempted = finished;
        marker = timeoutHolder;
    }
}
