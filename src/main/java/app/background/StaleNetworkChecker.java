/*
 * Each run first checks that it is still the activity's exit checker for the current attempt;
 * otherwise it stops without re-posting. It compares SystemClock.elapsedRealtime with the
 * deadline. On timeout it clears both activity fields and replies to the attempt with a
 * "network_not_ready" failure. While the old network is still usable it re-posts itself on
 * mainHandler. Once the old network is gone it clears both fields, logs how long it waited and
 * calls onExit.
 */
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
    public final MethodChannel.Result attempt;
    public final long exitDeadline;
    public final String ssid;
    public final Network oldNetwork;
    public final int remainingAttempts;
    public final long exitStartedAt;
    public final SpecifierConnectTask onExit;

    public StaleNetworkChecker(MainActivity app, MethodChannel.Result attempt, long exitDeadline, String ssid,
            Network oldNetwork, int remainingAttempts, long exitStartedAt, SpecifierConnectTask onExit) {
        this.app = app;
        this.attempt = attempt;
        this.exitDeadline = exitDeadline;
        this.ssid = ssid;
        this.oldNetwork = oldNetwork;
        this.remainingAttempts = remainingAttempts;
        this.exitStartedAt = exitStartedAt;
        this.onExit = onExit;
    }

    @Override
    public final void run() {
        // Identity checks on the activity's fields: replacing either field ends the chain, because
        // this run neither re-posts nor replies.
        if (app.oldNetworkExitChecker != this || app.connectCallback != attempt) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        // exitDeadline is compared with elapsedRealtime, so callers must compute it on that clock.
        if (now >= exitDeadline) {
            app.oldNetworkExitChecker = null;
            app.connectCallback = null;
            Log.w("ACME-WifiConnect", "old_network_exit_timeout ssid=" + ssid + " oldNetId=" + oldNetwork);
            attempt.success(MainActivity.wifiResult(this.app, false, "network_not_ready",
                    "\u8bb0\u5f55\u4eea WiFi \u5c1a\u672a\u5b8c\u6210\u91cd\u542f\uff0c\u8bf7\u7a0d\u540e\u91cd\u65b0\u8fde\u63a5\u3002",
                    ssid, null, 16));
            return;
        }
        // With no old network there is nothing to wait for, so control goes straight to the exit
        // path.
        if (oldNetwork != null && MainActivity.isWifiNetworkUsable(app, oldNetwork)) {
            app.mainHandler.postDelayed(this, 80L);
            return;
        }
        // Both fields are cleared before onExit runs, so a stale re-posted copy of this checker
        // returns at the identity check.
        app.oldNetworkExitChecker = null;
        app.connectCallback = null;
        int remainingExitDelay;
        // Here now is below the deadline, so the difference is always at least 1; for example, a
        // deadline of 12000 and now of 11400 give 600. With no attempts left the value is 0. It is
        // only logged.
        if (remainingAttempts > 0) {
            long remaining = exitDeadline - now;
            remainingExitDelay = (int) (remaining < 1L ? 1L : remaining);
        } else {
            remainingExitDelay = 0;
        }
        // exitStartedAt must be on the elapsedRealtime clock for waitMs to make
        // sense.
        long waitedMs = now - exitStartedAt;
        Log.i("ACME-WifiConnect",
                "old_network_exited ssid=" + ssid
                        + " oldNetId=" + oldNetwork
                        + " waitMs=" + waitedMs
                        + " remainingMs=" + remainingExitDelay);
        // onExit runs synchronously on the handler's thread, after the log.
        onExit.invoke();
    }
}
