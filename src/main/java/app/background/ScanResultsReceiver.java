/*
 * Reacts to WiFi scan-results broadcasts and ignores every other action. A broadcast reporting
 * stale results sets a shared flag and returns, so the receiver keeps waiting. Fresh results pass
 * all captured state to MainActivity.finishScan, which completes the attempt. The flags and
 * holders are mutable boxes shared with the code that built the receiver, so changes are seen on
 * both sides.
 */
package app.background;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.util.Log;

import com.iiwey.dashcam.MainActivity;

import java.util.List;

import io.flutter.plugin.common.MethodChannel;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

/** Broadcast receiver completing the current WiFi scan attempt once fresh results arrive. */
public final class ScanResultsReceiver extends BroadcastReceiver {
    /**
     * Only ever set to true here, never cleared, so it records whether any stale broadcast arrived
     * during the attempt.
     */
    public final BooleanRef staleResults;
    public final BooleanRef finished;
    public final Handler handler;
    /**
     * Holders for the timeout runnable and for this receiver, handed unchanged to finishScan.
     */
    public final ObjectRef timeoutHolder;
    public final ObjectRef receiverHolder;
    public final String prefix;
    public final MethodChannel.Result attempt;
    public final MainActivity activity;
    public final boolean permitted;
    public final WifiManager wifiManager;
    public final String currentSsid;
    public final List knownSsids;

    public ScanResultsReceiver(BooleanRef staleResults, BooleanRef finished, Handler handler,
            ObjectRef timeoutHolder, ObjectRef receiverHolder, String prefix, MethodChannel.Result attempt,
            MainActivity activity, boolean permitted, WifiManager wifiManager, String currentSsid,
            List knownSsids) {
        this.staleResults = staleResults;
        this.finished = finished;
        this.handler = handler;
        this.timeoutHolder = timeoutHolder;
        this.receiverHolder = receiverHolder;
        this.prefix = prefix;
        this.attempt = attempt;
        this.activity = activity;
        this.permitted = permitted;
        this.wifiManager = wifiManager;
        this.currentSsid = currentSsid;
        this.knownSsids = knownSsids;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A null intent gives a null action, which fails the comparison and returns without
        // effect.
        if (!Intrinsics.areEqual(intent != null ? intent.getAction() : null, WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)) {
            return;
        }
        // A missing extra defaults to false, so a broadcast without it counts as stale rather than
        // fresh.
        if (!intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false)) {
            staleResults.element = true;
            Log.i("ACME-WifiScan", "resultsUpdated=false, continue waiting for fresh results");
            return;
        }
        // Fresh results finish the scan with success true and code "scanned". The permission flag,
        // current SSID and known SSIDs are passed through for finishScan.
        MainActivity.finishScan(finished, handler, timeoutHolder, receiverHolder, prefix, attempt, activity,
                this.permitted, wifiManager, currentSsid, knownSsids, true, "scanned",
                "Android WiFi \u626b\u63cf\u5df2\u5b8c\u6210\u3002", true, 0L, false);
    }
}
