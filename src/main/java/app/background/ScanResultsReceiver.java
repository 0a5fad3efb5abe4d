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
    public final BooleanRef staleResults;
    public final BooleanRef finished;
    public final Handler handler;
    public final ObjectRef scanTimeoutHolder;
    public final ObjectRef fallbackTimeoutHolder;
    public final String tag;
    public final MethodChannel.Result attempt;
    public final MainActivity activity;
    public final boolean hasAccessPointPermission;
    public final WifiManager wifiManager;
    public final String requestedSsid;
    public final List previousResults;

    public ScanResultsReceiver(BooleanRef staleResults, BooleanRef finished, Handler handler,
            ObjectRef scanTimeoutHolder, ObjectRef fallbackTimeoutHolder, String tag, MethodChannel.Result attempt,
            MainActivity activity, boolean hasAccessPointPermission, WifiManager wifiManager, String requestedSsid,
            List previousResults) {
        this.staleResults = staleResults;
        this.finished = finished;
        this.handler = handler;
        this.scanTimeoutHolder = scanTimeoutHolder;
        this.fallbackTimeoutHolder = fallbackTimeoutHolder;
        this.tag = tag;
        this.attempt = attempt;
        this.activity = activity;
        this.hasAccessPointPermission = hasAccessPointPermission;
        this.wifiManager = wifiManager;
        this.requestedSsid = requestedSsid;
        this.previousResults = previousResults;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A null intent or any other action is ignored.
        if (!Intrinsics.areEqual(intent != null ? intent.getAction() : null, WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)) {
            return;
        }
        // A broadcast without updated results only marks them as stale. The attempt stays open for
        // a later broadcast with fresh results.
        if (!intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false)) {
            staleResults.element = true;
            Log.i("ACME-WifiScan", "resultsUpdated=false, continue waiting for fresh results");
            return;
        }
        // Fresh results finish the scan with success true and code "scanned". The permission flag,
        // requested SSID and previous results are passed through for finishScan.
        MainActivity.finishScan(finished, handler, scanTimeoutHolder, fallbackTimeoutHolder, tag, attempt, activity,
                this.hasAccessPointPermission, wifiManager, requestedSsid, previousResults, true, "scanned",
                "Android WiFi \u626b\u63cf\u5df2\u5b8c\u6210\u3002", true, 0L, false);
    }
}
