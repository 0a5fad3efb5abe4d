package app.background;

import android.net.Network;
import android.os.SystemClock;
import android.util.Log;

import com.iiwey.dashcam.MainActivity;

import io.flutter.plugin.common.MethodChannel;

/**
 * Polls every 80 ms until the old recorder network is no longer usable, then runs [onExit].
 * Gives up when the exit deadline passes, and stops when the attempt has been replaced.
 */
public final class StaleNetworkChecker implements Runnable {
    public final MainActivity app;
    public final MethodChannel.Result session;
    /**
     * Holds an elapsedRealtime instant, not a duration: it is compared with now and subtracted
     * from.
     */
    public final long exitTimeoutMs;
    public final String tag;
    public final Network oldNetwork;
    public final int remainingAttempts;
    public final long legacyNetworkExitStartedAt;
    public final TransferTask onExit;

    public StaleNetworkChecker(MainActivity app, MethodChannel.Result session, long exitTimeoutMs, String tag,
            Network oldNetwork, int remainingAttempts, long legacyNetworkExitStartedAt, TransferTask onExit) {
        this.app = app;
        this.session = session;
        this.exitTimeoutMs = exitTimeoutMs;
        this.tag = tag;
        this.oldNetwork = oldNetwork;
        this.remainingAttempts = remainingAttempts;
        this.legacyNetworkExitStartedAt = legacyNetworkExitStartedAt;
        this.onExit = onExit;
    }

    @Override
    public final void run() {
        // This instance is checked by identity, so re-posting must reuse this. It stops silently
        // once another runnable or attempt has replaced it.
        if (app.legacyConnectRunnable != this || app.connectCallback != session) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        // Both fields are cleared before delivery, so no queued copy can deliver again.
        if (now >= exitTimeoutMs) {
            app.legacyConnectRunnable = null;
            app.connectCallback = null;
            Log.w("ACME-WifiConnect", "old_network_exit_timeout ssid=" + tag + " oldNetId=" + oldNetwork);
            session.success(MainActivity.errorResult(this.app, false, "network_not_ready",
                    "\u8bb0\u5f55\u4eea WiFi \u5c1a\u672a\u5b8c\u6210\u91cd\u542f\uff0c\u8bf7\u7a0d\u540e\u91cd\u65b0\u8fde\u63a5\u3002",
                    tag, null, 16));
            return;
        }
        // With no old network there is nothing to wait for, and the exit proceeds at once.
        if (oldNetwork != null && MainActivity.isWifiNetworkUsable(app, oldNetwork)) {
            app.mainHandler.postDelayed(this, 80L);
            return;
        }
        app.legacyConnectRunnable = null;
        app.connectCallback = null;
        int remainingExitDelay;
        // remaining is at least 1 here, because now is before the deadline. For example, deadline
        // 10000 and now 9400 give 600. With no attempts left the value is 0. It is only logged.
        if (remainingAttempts > 0) {
            long remaining = exitTimeoutMs - now;
            remainingExitDelay = (int) (remaining < 1L ? 1L : remaining);
        } else {
            remainingExitDelay = 0;
        }
        // legacyNetworkExitStartedAt must be on the elapsedRealtime clock for waitMs to make
        // sense.
        long waitedMs = now - legacyNetworkExitStartedAt;
        Log.i("ACME-WifiConnect",
                "old_network_exited ssid=" + tag
                        + " oldNetId=" + oldNetwork
                        + " waitMs=" + waitedMs
                        + " remainingMs=" + remainingExitDelay);
        onExit.invoke();
    }
}
