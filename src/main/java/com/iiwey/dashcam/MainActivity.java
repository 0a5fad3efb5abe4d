/*
 * Hosts the Flutter engine and does the native work for its two method channels, whose
 * NativeMethodRouter handlers call the public methods here. WiFi connects use a network specifier
 * from API 29 and a WifiConfiguration before that. Each attempt parks its pending Result in
 * connectCallback, and only one of the timeout, finishConnect or releaseRequestedWifi takes that
 * Result and answers it. Scans and location requests end through finishScan and finishLocation,
 * which answer at most once. The pickers share onActivityResult by request code and hand the
 * chosen item to a background import; files, logs and the feedback sound complete the work.
 */
package com.iiwey.dashcam;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.media.ToneGenerator;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PatternMatcher;
import android.os.SystemClock;
import android.provider.OpenableColumns;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import app.background.MediaImportTask;
import app.background.NativeMethodRouter;
import app.background.PlatformNetworkCandidate;
import app.background.ScanResultsReceiver;
import app.background.ScanTimeoutTask;
import app.background.SoundLoadListener;
import app.background.SpecifierConnectTask;
import app.background.StaleNetworkChecker;
import app.background.VideoThumbnailTask;
import app.background.WifiConnectPoller;
import app.background.WifiNetworkCallback;
import app.background.WifiStateReceiver;
import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;
import kotlin.io.ByteStreamsKt;
import io.flutter.plugin.common.MethodChannel;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.LongRef;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * The app's only activity. It registers the scan-feedback and the main method channel, and holds the
 * state and the platform work (WiFi, location, pickers, sound) that the channel handlers hand to it.
 */
public class MainActivity extends FlutterActivity {
    /**
     * Dart must use these names exactly. The feedback channel gets router mode 0 and the main
     * channel gets mode 1.
     */
    public static final String FEEDBACK_CHANNEL = "dashcam/scan_feedback";
    public static final String MAIN_CHANNEL = "dashcam/native";

    private static final String TAG = "ACME-WifiConnect";
    /**
     * isDashcamSsid matches this fixed prefix, ignoring case; ssidPrefix, by contrast, changes
     * with each connect.
     */
    private static final String DASHCAM_SSID_PREFIX = "ACMECAM";
    /** How long after a network request an unavailable report counts as the user dismissing the system dialog. */
    private static final int CANCEL_WINDOW_MS = 20000;
    /** How long a forced reconnect waits for the old dash-cam network to go away. */
    private static final long OLD_NETWORK_EXIT_TIMEOUT_MS = 8000L;
    /**
     * These request codes and the four picker codes (4101 to 4104) must stay distinct, because the
     * result callbacks tell requests apart only by their codes.
     */
    private static final int WIFI_PERMISSION_REQUEST = 4100;
    private static final int FIRMWARE_REQUEST = 4104;

    /** The dash-cam's address, from the app's settings (res/values/settings.xml). */
    static String dashcamHost = "";
    /**
     * Read from an integer resource in onCreate. requestSpecifierConnection only logs it.
     */
    static int dashcamPort;

    /**
     * Each thumbnail task receives the value this counter holds when the task starts.
     */
    public final AtomicInteger generation = new AtomicInteger();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Pending picker answers; onActivityResult takes and clears each one before handling the
     * result.
     */
    public MethodChannel.Result videoPickerCallback;
    public final int videoPickerRequestCode = 4103;
    public MethodChannel.Result imagePickerCallback;
    public final int imagePickerRequestCode = 4102;
    public MethodChannel.Result documentPickerCallback;
    public final int documentPickerRequestCode = 4101;
    /**
     * Allows one firmware pick at a time: pickFirmwareFile refuses while this is set.
     */
    private MethodChannel.Result firmwareCallback;
    /**
     * A newer permission request answers this one with permission_request_replaced.
     */
    private MethodChannel.Result permissionCallback;

    /**
     * True while bindProcessToNetwork binds the whole process; releaseRequestedWifi unbinds only
     * when this is set.
     */
    public boolean processNetworkBound;
    /**
     * Released in onDestroy, and only if it is still held.
     */
    public WifiManager.WifiLock wifiLock;
    /**
     * Created by the first playConfirmSound call; while soundId is 0, playing is skipped.
     */
    public SoundPool soundPool;
    public int soundId;

    /** The pending connect call; whoever ends the attempt takes and clears it first. */
    public MethodChannel.Result connectCallback;
    /**
     * The stale-network checker posted by a forced reconnect; releaseRequestedWifi drops this
     * reference.
     */
    public Runnable oldNetworkExitChecker;
    /**
     * The callback of the current specifier request. The connect timeout acts only while this
     * still points at its own callback.
     */
    public ConnectivityManager.NetworkCallback networkCallback;
    /**
     * Read as the old network on a forced reconnect, and counted as the dash-cam's network by
     * networkStatus.
     */
    public Network boundNetwork;
    /**
     * Set while a specifier request waits for a network; networkStatus reports it.
     */
    public boolean awaitingNetwork;
    /**
     * Each connect sets this to 0 when the caller allows an immediate retry, and to
     * CANCEL_WINDOW_MS otherwise.
     */
    public long cancelWindowLimitMs = CANCEL_WINDOW_MS;
    /**
     * Prefix for the SSID pattern when no SSID is given; each connectWifi call replaces it.
     */
    private String ssidPrefix = DASHCAM_SSID_PREFIX;
    /**
     * The last SSID recorded as connected. wifiResult copies it when bit 8 is set, wifiInfo falls
     * back to it, and releaseRequestedWifi clears it.
     */
    private String connectedSsid = "";
    /**
     * The timeout of the current attempt; cancelConnectTimeout removes it from mainHandler.
     */
    private Runnable connectTimeout;
    /**
     * The WiFi state receiver of the current attempt, unregistered only through
     * unregisterConnectReceiver.
     */
    private BroadcastReceiver connectReceiver;
    /**
     * Kept so that reportWifiEvent can call into Dart.
     */
    private MethodChannel mainChannel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so the address is in place before the engine and its channel
        // handlers exist.
        dashcamHost = getString(R.string.dashcam_host);
        dashcamPort = getResources().getInteger(R.integer.dashcam_port);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        // The feedback channel itself is not kept; the main channel is, because reportWifiEvent
        // needs it.
        new MethodChannel(flutterEngine.getDartExecutor(), FEEDBACK_CHANNEL).setMethodCallHandler(new NativeMethodRouter(this, 0));
        mainChannel = new MethodChannel(flutterEngine.getDartExecutor(), MAIN_CHANNEL);
        mainChannel.setMethodCallHandler(new NativeMethodRouter(this, 1));
    }

    @Override
    protected void onDestroy() {
        // Frees the sound pool, a held WiFi lock, the connect timeout and the connect receiver
        // before the activity goes away.
        releaseSoundPool();
        if (wifiLock != null && wifiLock.isHeld()) {
            wifiLock.release();
        }
        cancelConnectTimeout();
        super.onDestroy();
    }

    // ---- results -------------------------------------------------------------------------------

    /**
     * The map a WiFi call answers with. Bit 8 of defaults takes the connected SSID for ssid, bit 16
     * leaves mode out (null).
     */
    public static Map<String, Object> wifiResult(MainActivity activity, boolean success, String code, String message,
            String ssid, String mode, int defaults) {
        // Example: defaults 24 is 8 plus 16, so ssid becomes connectedSsid and mode becomes null,
        // whatever was passed in. Defaults 0 keeps both as given.
        if ((defaults & 8) != 0) {
            ssid = activity.connectedSsid;
        }
        if ((defaults & 16) != 0) {
            mode = null;
        }
        // The insertion-ordered map keeps the keys in this order for Dart.
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("success", success);
        result.put("code", code);
        result.put("message", message);
        result.put("ssid", ssid);
        result.put("mode", mode);
        return result;
    }

    public static Map<String, Object> locationResult(boolean success, String code, String message, Location location) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("success", success);
        result.put("code", code);
        result.put("message", message);
        // Without a fix, only success, code and message are sent. Accuracy is widened from float
        // to double.
        if (location != null) {
            result.put("latitude", location.getLatitude());
            result.put("longitude", location.getLongitude());
            result.put("accuracy", (double) location.getAccuracy());
            result.put("altitude", location.getAltitude());
            result.put("provider", location.getProvider());
            result.put("timestamp", location.getTime());
        }
        return result;
    }

    // ---- location ------------------------------------------------------------------------------

    /** Ends a location request once: stops every listener and answers the call. */
    public static void finishLocation(BooleanRef finished, ArrayList listeners, LocationManager locationManager,
            MethodChannel.Result callback, MainActivity activity, String code, String message, Location location) {
        // Once the request is finished, later calls return without answering, so only the first
        // caller answers.
        if (finished.element) {
            return;
        }
        finished.element = true;
        // Every listener gets its removal tried, even when an earlier one throws.
        for (Object listener : listeners) {
            try {
                locationManager.removeUpdates((android.location.LocationListener) listener);
            } catch (Exception ignored) {
            }
        }
        // Success is true exactly when a location was given, whatever the code says.
        callback.success(locationResult(location != null, code, message, location));
    }

    // ---- WiFi names and addresses --------------------------------------------------------------

    public static boolean isDashcamSsid(String ssid) {
        // Compares after quotes, surrounding spaces and the unknown marker are removed, ignoring
        // case; null gives false.
        return kotlin.text.StringsKt.startsWith(normalizeSsid(ssid), DASHCAM_SSID_PREFIX, true);
    }

    /** Whether the address is on the dash-cam's subnet (the first three parts of its address). */
    public static boolean isDashcamHost(String ipAddress) {
        int end = dashcamHost.lastIndexOf('.');
        return end > 0 && ipAddress.startsWith(dashcamHost.substring(0, end + 1));
    }

    public static boolean isFirmwarePackageName(String name) {
        // Locale.ROOT keeps the lower-casing the same in every device locale: "FW.BIN" counts and
        // "fw.zip" does not.
        String lower = name.toLowerCase(java.util.Locale.ROOT);
        return lower.endsWith(".img") || lower.endsWith(".bin") || lower.endsWith(".pkg");
    }

    public static boolean isWifiNetworkUsable(MainActivity activity, Network network) {
        // Null capabilities, as for a network that is gone, count as unusable.
        NetworkCapabilities capabilities = activity.connectivityManager().getNetworkCapabilities(network);
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    public static String unquoteSsid(String ssid) {
        // The length check stops a lone quote character from being treated as a quoted empty name;
        // "\"cam\"" becomes cam.
        if (ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            return ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /** Unquoted and trimmed; the platform's "<unknown ssid>" becomes "". */
    public static String normalizeSsid(String ssid) {
        // Trimming comes after unquoting, so spaces inside the quotes are removed too.
        String normalized = ssid == null ? "" : unquoteSsid(ssid).trim();
        return normalized.equals(WifiManager.UNKNOWN_SSID) ? "" : normalized;
    }

    // ---- WiFi connect --------------------------------------------------------------------------

    public ConnectivityManager connectivityManager() {
        return (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
    }

    /**
     * Taken from the application context rather than from this activity.
     */
    private WifiManager wifiManager() {
        return (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
    }

    /**
     * From API 29 the app requests the dash-cam network for itself (a network specifier); a forced
     * reconnect first drops the network it holds and waits for it to go away. Older versions connect
     * the system to it (legacy). allowImmediateRetry turns the dismissed-dialog detection off.
     */
    public void connectWifi(String prefix, String ssid, String passphrase, int timeoutMs, boolean allowImmediateRetry,
            boolean forceReconnect, MethodChannel.Result result) {
        // Missing permissions are answered with success false rather than with an error; defaults
        // 16 leaves mode out.
        if (!missingPermissions().isEmpty()) {
            result.success(wifiResult(this, false, "permission_required", permissionMessage(), ssid, null, 16));
            return;
        }
        // Allows one connect at a time: a second call is refused while one is pending, and nothing
        // else is changed.
        if (connectCallback != null) {
            result.success(wifiResult(this, false, "connect_in_progress", "\u5df2\u6709\u8bb0\u5f55\u4eea WiFi \u8fde\u63a5\u6b63\u5728\u8fdb\u884c\u3002", ssid, null, 16));
            return;
        }
        ssidPrefix = prefix;
        // With an immediate retry allowed, the limit is 0, which turns the dismissed-dialog window
        // off.
        cancelWindowLimitMs = allowImmediateRetry ? 0L : CANCEL_WINDOW_MS;
        // Wall-clock start time, which only the specifier path receives.
        long startedAt = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT < 29) {
            connectLegacy(ssid, passphrase, timeoutMs, forceReconnect, result);
            return;
        }
        // Read before releaseRequestedWifi, because that method sets boundNetwork to null.
        Network oldNetwork = boundNetwork;
        if (forceReconnect && oldNetwork != null) {
            // Unregisters the old callback and unbinds the process. connectCallback is null here,
            // so no answer goes out.
            releaseRequestedWifi();
            long now = SystemClock.elapsedRealtime();
            // The deadline is now plus 8000 ms on the elapsed-realtime clock. The checker is
            // handed a SpecifierConnectTask built from the same arguments.
            StaleNetworkChecker checker = new StaleNetworkChecker(this, result, now + OLD_NETWORK_EXIT_TIMEOUT_MS, ssid,
                    oldNetwork, 1, now, new SpecifierConnectTask(this, ssid, passphrase, dashcamHost, dashcamPort, timeoutMs,
                            oldNetwork, startedAt, result));
            // Parking the result makes further connectWifi calls report connect_in_progress while
            // the checker runs.
            connectCallback = result;
            oldNetworkExitChecker = checker;
            mainHandler.post(checker);
            return;
        }
        // Neither forced nor holding a network, so the request goes out directly without requiring
        // a fresh network.
        requestSpecifierConnection(ssid, passphrase, dashcamHost, dashcamPort, timeoutMs, false, oldNetwork, startedAt, result);
    }

    public void requestSpecifierConnection(String ssid, String password, String host, int port, long timeoutMs,
            boolean requireFresh, Network oldNetwork, long startedAt, MethodChannel.Result result) {
        // Clears any earlier request, binding and pending answer first; a pending connect would be
        // answered with disconnected.
        releaseRequestedWifi();
        ConnectivityManager cm = connectivityManager();
        WifiNetworkSpecifier.Builder specifier = new WifiNetworkSpecifier.Builder();
        // An empty ssid matches any network whose SSID starts with ssidPrefix.
        if (ssid.length() == 0) {
            specifier.setSsidPattern(new PatternMatcher(ssidPrefix, PatternMatcher.PATTERN_PREFIX));
        } else {
            specifier.setSsid(ssid);
        }
        // An empty password asks for an open network.
        if (password.length() > 0) {
            specifier.setWpa2Passphrase(password);
        }
        // Dropping the internet capability lets a camera network without internet satisfy the
        // request.
        NetworkRequest request = new NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .setNetworkSpecifier(specifier.build())
                .build();
        // handled is shared with the network callback; the timeout ends the attempt only if it
        // claims handled first.
        AtomicBoolean handled = new AtomicBoolean();
        AtomicBoolean attempted = new AtomicBoolean();
        IntRef cancelWindow = new IntRef();
        cancelWindow.element = CANCEL_WINDOW_MS;
        LongRef requestedAt = new LongRef();
        requestedAt.element = System.currentTimeMillis();
        // The deadline given to the callback uses the elapsed-realtime clock, while startedAt and
        // requestedAt use wall-clock time.
        WifiNetworkCallback callback = new WifiNetworkCallback(this, handled, requireFresh, oldNetwork,
                SystemClock.elapsedRealtime() + timeoutMs, ssid, cm, startedAt, cancelWindow, attempted, requestedAt);
        // Set before requestNetwork, so that any callback the request fires finds the pending
        // answer.
        connectCallback = result;
        networkCallback = callback;
        awaitingNetwork = true;
        // Watches supplicant state changes during the attempt and is registered before the request
        // goes out.
        connectReceiver = new WifiStateReceiver(this, callback, wifiManager(), ssid, ssidPrefix, attempted,
                new AtomicBoolean(), startedAt, cm);
        registerReceiver(connectReceiver, new IntentFilter(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION));
        connectTimeout = () -> {
            // A timeout left over from an earlier attempt, or one that loses the claim on handled,
            // does nothing.
            if (networkCallback != callback || !handled.compareAndSet(false, true)) {
                return;
            }
            // Removes itself and the receiver before answering.
            cancelConnectTimeout();
            try {
                cm.unregisterNetworkCallback(callback);
            } catch (Exception ignored) {
            }
            networkCallback = null;
            awaitingNetwork = false;
            String message = "\u8fde\u63a5\u8bb0\u5f55\u4eea WiFi \u8d85\u65f6\u3002";
            // The pending answer is taken and cleared before the reply, so no other path can
            // answer it a second time.
            MethodChannel.Result pending = connectCallback;
            connectCallback = null;
            if (pending != null) {
                pending.success(wifiResult(this, false, "connect_timeout", message, ssid, null, 16));
            }
            // Dart learns of the timeout twice: once as the call's answer and once as an
            // onWifiEvent.
            reportWifiEvent("timeout", "connect_timeout", message, ssid);
        };
        // The timeout runs on the main thread, timeoutMs after this point.
        mainHandler.postDelayed(connectTimeout, timeoutMs);
        Log.i(TAG, "request ssid=" + ssid + " host=" + host + ":" + port + " requireFresh=" + requireFresh);
        cm.requestNetwork(request, callback);
    }

    private void connectLegacy(String ssid, String passphrase, int timeoutMs, boolean forceReconnect, MethodChannel.Result result) {
        // Already on the wanted network, or, with no ssid, on one whose name starts with
        // ssidPrefix: the call is answered at once unless a reconnect is forced.
        if (!forceReconnect && matchesCurrentWifi(ssid, ssidPrefix)) {
            setConnectedSsid(normalizeSsid(wifiManager().getConnectionInfo().getSSID()));
            // setConnectedSsid must run first, because defaults 8 reads connectedSsid into the
            // answer's ssid.
            result.success(wifiResult(this, true, "connected", "\u5df2\u8fde\u63a5\u8bb0\u5f55\u4eea WiFi\u3002", null, "legacy_direct", 8));
            return;
        }
        // The legacy path cannot connect by prefix, so an SSID is required from here on.
        if (ssid.length() == 0) {
            result.success(wifiResult(this, false, "ssid_required", "\u8bf7\u5148\u9009\u62e9\u8bb0\u5f55\u4eea WiFi\u3002", ssid, null, 16));
            return;
        }
        WifiManager wm = wifiManager();
        Handler handler = mainHandler;
        AtomicBoolean finished = new AtomicBoolean();
        // The holders let the poller, the receiver and the timeout reach each other's runnables,
        // which are created after the holders.
        ObjectRef timeoutHolder = new ObjectRef();
        ObjectRef pollHolder = new ObjectRef();
        BooleanRef stateChanged = new BooleanRef();
        long startTime = System.currentTimeMillis();
        // Marks the attempt as in progress before anything can finish it.
        connectCallback = result;
        pollHolder.element = new WifiConnectPoller(finished, this, result, handler, timeoutHolder, ssid, true, wm,
                stateChanged, startTime, pollHolder);
        // On timeout the attempt fails with connect_timeout, through the same once-only
        // finishConnect.
        timeoutHolder.element = (Runnable) () -> finishConnect(finished, handler, timeoutHolder, pollHolder, this, result,
                ssid, false, "connect_timeout", "\u8fde\u63a5\u8bb0\u5f55\u4eea WiFi \u8d85\u65f6\u3002", "legacy_direct");
        connectReceiver = new WifiStateReceiver(this, result, handler, pollHolder, stateChanged, ssid, startTime,
                finished, timeoutHolder);
        // Listens to both supplicant and network state changes, unlike the specifier path.
        IntentFilter filter = new IntentFilter(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        registerReceiver(connectReceiver, filter);
        WifiConfiguration config = new WifiConfiguration();
        // WifiConfiguration expects the SSID and the key wrapped in double quotes.
        config.SSID = "\"" + ssid + "\"";
        if (passphrase.length() == 0) {
            // With no passphrase, an open network is configured.
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else {
            config.preSharedKey = "\"" + passphrase + "\"";
        }
        int networkId = wm.addNetwork(config);
        // addNetwork returns -1 on failure. Either failure ends the attempt at once, before any
        // timer is posted.
        if (networkId == -1 || !wm.enableNetwork(networkId, true)) {
            finishConnect(finished, handler, timeoutHolder, pollHolder, this, result, ssid, false, "connection_failed",
                    "\u7cfb\u7edf\u62d2\u7edd\u4e86\u8bb0\u5f55\u4eea WiFi \u914d\u7f6e\u3002", "legacy_direct");
            return;
        }
        wm.reconnect();
        // The first poll comes after 400 ms, and the timeout after timeoutMs.
        handler.postDelayed((Runnable) pollHolder.element, 400L);
        handler.postDelayed((Runnable) timeoutHolder.element, timeoutMs);
    }

    /** Ends a legacy connect once: stops its timers and receiver and answers the attempt. */
    public static void finishConnect(AtomicBoolean finished, Handler handler, ObjectRef timeoutHolder, ObjectRef pollHolder,
            MainActivity activity, MethodChannel.Result attempt, String ssid, boolean success, String code, String message,
            String mode) {
        // compareAndSet lets only the first caller through; later calls return without answering.
        if (!finished.compareAndSet(false, true)) {
            return;
        }
        // Either timer may still be queued, so both are removed.
        if (timeoutHolder.element != null) {
            handler.removeCallbacks((Runnable) timeoutHolder.element);
        }
        if (pollHolder.element != null) {
            handler.removeCallbacks((Runnable) pollHolder.element);
        }
        // Unregisters whatever receiver the activity holds at this moment.
        activity.unregisterConnectReceiver();
        if (success) {
            activity.setConnectedSsid(ssid);
        }
        // Clears connectCallback only when it still holds this attempt, so a newer attempt's
        // answer stays in place.
        if (activity.connectCallback == attempt) {
            activity.connectCallback = null;
        }
        // Defaults 0, so ssid and mode go out as passed.
        attempt.success(wifiResult(activity, success, code, message, ssid, mode, 0));
    }

    /** Ends the current attempt's timeout and stops watching its WiFi state. */
    public void cancelConnectTimeout() {
        // Does nothing when no timeout is set, so repeated calls change nothing further.
        if (connectTimeout != null) {
            mainHandler.removeCallbacks(connectTimeout);
            connectTimeout = null;
        }
        unregisterConnectReceiver();
    }

    private void unregisterConnectReceiver() {
        if (connectReceiver != null) {
            // Unregistering a receiver that is already gone throws; the exception is ignored and
            // the field is cleared either way.
            try {
                unregisterReceiver(connectReceiver);
            } catch (Exception ignored) {
            }
            connectReceiver = null;
        }
    }

    /** The network has WiFi and an address on the dash-cam's subnet. */
    public boolean isNetworkReady(Network network) {
        LinkProperties link = connectivityManager().getLinkProperties(network);
        // A network without WiFi transport, or without link properties, is never ready.
        if (!isWifiNetworkUsable(this, network) || link == null) {
            return false;
        }
        // One address on the dash-cam's subnet is enough.
        for (LinkAddress address : link.getLinkAddresses()) {
            if (isDashcamHost(address.getAddress().getHostAddress())) {
                return true;
            }
        }
        return false;
    }

    public String ssidOfNetwork(Network network) {
        NetworkCapabilities capabilities = connectivityManager().getNetworkCapabilities(network);
        // Prefers the SSID from the network's own WifiInfo; an empty one falls through to the
        // connection info.
        if (capabilities != null && capabilities.getTransportInfo() instanceof WifiInfo) {
            String ssid = normalizeSsid(((WifiInfo) capabilities.getTransportInfo()).getSSID());
            if (ssid.length() > 0) {
                return ssid;
            }
        }
        WifiInfo info = wifiManager().getConnectionInfo();
        // With no connection info, the result is "".
        return info == null ? "" : normalizeSsid(info.getSSID());
    }

    public void setConnectedSsid(String ssid) {
        connectedSsid = ssid;
    }

    /** Sends a WiFi event to Dart ("onWifiEvent" on the main channel), from the main thread. */
    public void reportWifiEvent(String event, String code, String message, String ssid) {
        // Posted, so invokeMethod runs on the main thread whichever thread calls this method.
        Map<String, Object> arguments = new LinkedHashMap<>();
        arguments.put("event", event);
        arguments.put("code", code);
        arguments.put("message", message);
        arguments.put("ssid", ssid);
        mainHandler.post(() -> mainChannel.invokeMethod("onWifiEvent", arguments));
    }

    /** The current WiFi is ssid, or, when ssid is empty, starts with alternate. */
    public boolean matchesCurrentWifi(String ssid, String alternate) {
        WifiInfo info = wifiManager().getConnectionInfo();
        String current = normalizeSsid(info == null ? null : info.getSSID());
        // With no current WiFi there is never a match, even when ssid is empty.
        if (current.length() == 0) {
            return false;
        }
        // A named SSID must match exactly; otherwise a case-sensitive prefix check is used, unlike
        // isDashcamSsid.
        return ssid.length() > 0 ? current.equals(ssid) : current.startsWith(alternate);
    }

    /** Drops the network the app requested and any process binding; true when there was one. */
    public boolean releaseRequestedWifi() {
        // Decided before anything is cleared; a pending answer alone does not count.
        boolean released = networkCallback != null || boundNetwork != null;
        // This also unregisters the connect receiver.
        cancelConnectTimeout();
        ConnectivityManager cm = connectivityManager();
        if (networkCallback != null) {
            try {
                cm.unregisterNetworkCallback(networkCallback);
            } catch (Exception ignored) {
            }
            networkCallback = null;
        }
        if (processNetworkBound) {
            // Passing null removes the process binding.
            cm.bindProcessToNetwork(null);
            processNetworkBound = false;
        }
        // A pending connect is answered with disconnected. Defaults 24 fills its ssid from
        // connectedSsid, which is cleared only afterwards.
        MethodChannel.Result pending = connectCallback;
        connectCallback = null;
        oldNetworkExitChecker = null;
        if (pending != null) {
            pending.success(wifiResult(this, false, "disconnected", "\u8fde\u63a5\u5df2\u53d6\u6d88\u3002", null, null, 24));
        }
        boundNetwork = null;
        awaitingNetwork = false;
        connectedSsid = "";
        return released;
    }

    public void rebindRequestedNetwork(MethodChannel.Result result) {
        Network network = boundNetwork;
        // Fails when no network was obtained, or when that network has lost its WiFi transport.
        if (network == null || !isWifiNetworkUsable(this, network)) {
            result.success(wifiResult(this, false, "network_not_ready", "\u8bb0\u5f55\u4eea WiFi \u7f51\u7edc\u4e0d\u53ef\u7528\u3002", null, null, 24));
            return;
        }
        // The boolean from bindProcessToNetwork becomes both the answer and the stored binding
        // state.
        processNetworkBound = connectivityManager().bindProcessToNetwork(network);
        // Defaults 8: ssid comes from connectedSsid, and mode is network_specifier.
        result.success(wifiResult(this, processNetworkBound, processNetworkBound ? "bound_requested_network" : "bind_failed",
                processNetworkBound ? "App \u7f51\u7edc\u5df2\u7ed1\u5b9a\u5230\u8bb0\u5f55\u4eea WiFi\u3002" : "\u7ed1\u5b9a\u8bb0\u5f55\u4eea WiFi \u5931\u8d25\u3002",
                null, "network_specifier", 8));
    }

    /**
     * Binds the process to the dash-cam WiFi that the system itself connected: one named like a
     * dash-cam before one that is only on its subnet.
     */
    public void bindPlatformNetwork(MethodChannel.Result result) {
        ConnectivityManager cm = connectivityManager();
        PlatformNetworkCandidate best = null;
        for (Network network : cm.getAllNetworks()) {
            if (!isWifiNetworkUsable(this, network)) {
                continue;
            }
            String ssid = ssidOfNetwork(network);
            // Example: a WiFi network named like the dash-cam gets priority 2, another with an
            // address on its subnet gets 1, and any other is skipped.
            PlatformNetworkCandidate candidate = isDashcamSsid(ssid)
                    ? new PlatformNetworkCandidate(network, "platform_ssid", ssid, 2)
                    : isNetworkReady(network) ? new PlatformNetworkCandidate(network, "platform_subnet", ssid, 1) : null;
            // The comparison is strictly greater, so among equal priorities the first network
            // listed wins.
            if (candidate != null && (best == null || candidate.priority > best.priority)) {
                best = candidate;
            }
        }
        if (best == null) {
            result.success(wifiResult(this, false, "platform_network_not_found", "\u7cfb\u7edf\u5c1a\u672a\u8fde\u63a5\u8bb0\u5f55\u4eea WiFi\u3002", null, null, 24));
            return;
        }
        // Only a successful bind records the label as the connected SSID.
        processNetworkBound = cm.bindProcessToNetwork(best.network);
        if (processNetworkBound) {
            setConnectedSsid(best.label);
        }
        // Defaults 0, so the candidate's label and mode are sent.
        result.success(wifiResult(this, processNetworkBound, processNetworkBound ? "bound_platform_network" : "bind_failed",
                processNetworkBound ? "App \u7f51\u7edc\u5df2\u7ed1\u5b9a\u5230\u7cfb\u7edf\u8fde\u63a5\u7684\u8bb0\u5f55\u4eea WiFi\u3002" : "\u7ed1\u5b9a\u8bb0\u5f55\u4eea WiFi \u5931\u8d25\u3002",
                best.label, best.mode, 0));
    }

    public Map<String, Object> wifiInfo() {
        WifiInfo info = wifiManager().getConnectionInfo();
        Map<String, Object> result = new LinkedHashMap<>();
        String ssid = info == null ? "" : normalizeSsid(info.getSSID());
        int ip = info == null ? 0 : info.getIpAddress();
        // The live SSID after normalizing, or connectedSsid when that is empty.
        result.put("ssid", ssid.length() == 0 ? connectedSsid : ssid);
        result.put("bssid", info == null ? null : info.getBSSID());
        // getIpAddress is little-endian: 0x0101A8C0 gives 192.168.1.1. With no info, ip is 0 and
        // the text is 0.0.0.0. The top byte uses >>> so it stays between 0 and 255.
        result.put("ipAddress", (ip & 255) + "." + (ip >> 8 & 255) + "." + (ip >> 16 & 255) + "." + (ip >>> 24));
        result.put("rssi", info == null ? null : info.getRssi());
        return result;
    }

    /** Which networks the app can use now: the dash-cam's WiFi, the internet, and both at once. */
    public Map<String, Object> networkStatus() {
        ConnectivityManager cm = connectivityManager();
        boolean dashcam = false;
        boolean internet = false;
        for (Network network : cm.getAllNetworks()) {
            NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
            if (capabilities == null) {
                continue;
            }
            // A WiFi network counts as the dash-cam's when it is the requested network or when its
            // SSID looks like a dash-cam's.
            boolean isDashcam = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    && (network.equals(boundNetwork) || isDashcamSsid(ssidOfNetwork(network)));
            dashcam |= isDashcam;
            // Internet counts only on a network that is not the dash-cam's and that is validated
            // as well as capable.
            internet |= !isDashcam && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("dashcamNetworkAvailable", dashcam);
        result.put("internetAvailable", internet);
        result.put("canUseDashcamAndInternet", dashcam && internet);
        result.put("processNetworkBound", processNetworkBound);
        result.put("awaitingNetwork", awaitingNetwork);
        return result;
    }

    // ---- WiFi scan -----------------------------------------------------------------------------

    /**
     * Starts a scan and answers with the dash-cam networks (SSID starting with prefix, or known) when
     * fresh results arrive, or after timeoutMs with whatever results the platform has.
     */
    public void scanWifi(String prefix, List knownSsids, int timeoutMs, MethodChannel.Result result) {
        WifiManager wm = wifiManager();
        boolean permitted = missingPermissions().isEmpty();
        BooleanRef stale = new BooleanRef();
        BooleanRef finished = new BooleanRef();
        ObjectRef timeoutHolder = new ObjectRef();
        ObjectRef receiverHolder = new ObjectRef();
        // Taken now, so connected in the answer refers to the SSID at the start of the scan.
        String current = (String) wifiInfo().get("ssid");
        // Without permission the scan still runs; its reply carries no networks.
        ScanResultsReceiver receiver = new ScanResultsReceiver(stale, finished, mainHandler, timeoutHolder,
                receiverHolder, prefix, result, this, permitted, wm, current, knownSsids);
        // The receiver and the timeout share the same holders and flags, so either one can end the
        // scan and cancel the other.
        receiverHolder.element = receiver;
        timeoutHolder.element = new ScanTimeoutTask(stale, finished, mainHandler, timeoutHolder, receiverHolder, prefix,
                result, this, permitted, wm, current, knownSsids);
        // Registered before startScan, so results delivered by this scan are not missed.
        registerReceiver(receiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        // A refused scan (the platform throttles them) can only bring back older results.
        if (!wm.startScan()) {
            stale.element = true;
        }
        mainHandler.postDelayed((Runnable) timeoutHolder.element, timeoutMs);
    }

    /**
     * Ends a scan once: stops its timeout and receiver and answers the networks whose SSID starts with
     * prefix or is known, strongest first. lastScanAt and cached are not used by this app's callers.
     */
    public static void finishScan(BooleanRef finished, Handler handler, ObjectRef timeoutHolder, ObjectRef receiverHolder,
            String prefix, MethodChannel.Result attempt, MainActivity activity, boolean permitted, WifiManager wifiManager,
            String currentSsid, List knownSsids, boolean success, String code, String message, boolean fresh,
            long lastScanAt, boolean cached) {
        // Only the first caller answers; later callers return.
        if (finished.element) {
            return;
        }
        finished.element = true;
        // Cancels the timeout and unregisters the receiver, whichever of the two made the call.
        if (timeoutHolder.element != null) {
            handler.removeCallbacks((Runnable) timeoutHolder.element);
        }
        if (receiverHolder.element != null) {
            try {
                activity.unregisterReceiver((BroadcastReceiver) receiverHolder.element);
            } catch (Exception ignored) {
            }
        }
        Map<String, Map<String, Object>> networks = new LinkedHashMap<>();
        // Copied before sorting, so the platform's list is left as it is; without permission, no
        // networks are read.
        List<ScanResult> scanResults = permitted ? new ArrayList<>(wifiManager.getScanResults()) : null;
        if (scanResults != null) {
            // Strongest first: levels are in dBm, so -40 sorts before -70.
            scanResults.sort((first, second) -> second.level - first.level);
            for (ScanResult scanResult : scanResults) {
                String ssid = normalizeSsid(scanResult.SSID);
                boolean known = knownSsids.contains(ssid);
                // Skips empty names, repeats of an SSID already kept (the sort means the stronger
                // one stays), and names that are neither known nor start with prefix; the prefix
                // check is case-sensitive.
                if (ssid.length() == 0 || networks.containsKey(ssid) || !(known || ssid.startsWith(prefix))) {
                    continue;
                }
                Map<String, Object> network = new LinkedHashMap<>();
                network.put("ssid", ssid);
                network.put("bssid", scanResult.BSSID);
                network.put("level", scanResult.level);
                network.put("frequency", scanResult.frequency);
                network.put("known", known);
                network.put("connected", ssid.equals(currentSsid));
                networks.put(ssid, network);
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("success", success);
        result.put("code", code);
        result.put("message", message);
        result.put("fresh", fresh);
        // The networks keep their strongest-first insertion order.
        result.put("networks", new ArrayList<>(networks.values()));
        attempt.success(result);
    }

    // ---- permissions ---------------------------------------------------------------------------

    /** The WiFi scan and connect permissions not granted yet. */
    public List<String> missingPermissions() {
        List<String> missing = new ArrayList<>();
        // Fine location is required on every version.
        if (checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            missing.add("android.permission.ACCESS_FINE_LOCATION");
        }
        // NEARBY_WIFI_DEVICES exists from API 33, so it is only asked for there.
        if (Build.VERSION.SDK_INT >= 33 && checkSelfPermission("android.permission.NEARBY_WIFI_DEVICES") != PackageManager.PERMISSION_GRANTED) {
            missing.add("android.permission.NEARBY_WIFI_DEVICES");
        }
        return missing;
    }

    public String permissionMessage() {
        List<String> missing = missingPermissions();
        if (missing.isEmpty()) {
            return "WiFi \u6743\u9650\u5df2\u5141\u8bb8\u3002";
        }
        // Lists the missing names without the android.permission. prefix, for example
        // ACCESS_FINE_LOCATION.
        return "\u8fde\u63a5\u8bb0\u5f55\u4eea WiFi \u9700\u8981\u4ee5\u4e0b\u6743\u9650\uff1a"
                + String.join("\u3001", missing).replace("android.permission.", "");
    }

    public void requestWifiPermission(MethodChannel.Result result) {
        List<String> missing = missingPermissions();
        // With nothing missing, the call is answered as granted at once, without a dialog.
        if (missing.isEmpty()) {
            result.success(wifiResult(this, true, "permission_granted", permissionMessage(), null, null, 24));
            return;
        }
        // A request still waiting is answered as replaced, so its caller still gets an answer.
        if (permissionCallback != null) {
            permissionCallback.success(wifiResult(this, false, "permission_request_replaced", permissionMessage(), null, null, 24));
        }
        permissionCallback = result;
        requestPermissions(missing.toArray(new String[0]), WIFI_PERMISSION_REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MethodChannel.Result callback = permissionCallback;
        // Other request codes are ignored, and so is a result that arrives after the callback was
        // already taken.
        if (requestCode != WIFI_PERMISSION_REQUEST || callback == null) {
            return;
        }
        permissionCallback = null;
        // Checks the permissions again instead of reading grantResults, so a partial grant counts
        // as denied.
        boolean granted = missingPermissions().isEmpty();
        callback.success(wifiResult(this, granted, granted ? "permission_granted" : "permission_denied", permissionMessage(),
                null, null, 24));
    }

    // ---- files and pickers ---------------------------------------------------------------------

    /** Starts the thumbnail of a local video or of a remote one (http or https). */
    public void startVideoThumbnail(String sourcePath, String targetPath, int maxWidth, MethodChannel.Result result) {
        // Only http and https count as remote, and no File is made for them.
        boolean isUri = sourcePath.startsWith("http://") || sourcePath.startsWith("https://");
        // The task runs on its own thread, with the generation value current when it starts.
        new Thread(new VideoThumbnailTask(isUri, generation.get(), this, sourcePath, isUri ? null : new File(sourcePath),
                maxWidth, targetPath, result)).start();
    }

    /** Opens a local video in an editor app; false when no app can edit it. */
    public void openVideoEditor(String path, MethodChannel.Result result) {
        // Only files inside the cache or files folder resolve; any other path gives null.
        File file = resolveCacheFile(path);
        // A missing or empty file is reported as an error rather than as false.
        if (file == null || !file.exists() || file.length() <= 0) {
            result.error("video_not_found", "\u672c\u5730\u89c6\u9891\u6587\u4ef6\u4e0d\u5b58\u5728\u3002", null);
            return;
        }
        // getUriForFile needs a provider declared under this authority, the package name plus
        // .fileprovider.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_EDIT).setDataAndType(uri, "video/*");
        // Gives the editor read and write access to the file's URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startActivity(intent);
            result.success(Boolean.TRUE);
        } catch (android.content.ActivityNotFoundException e) {
            result.success(Boolean.FALSE);
        }
    }

    public void pickFirmwareFile(MethodChannel.Result result) {
        if (firmwareCallback != null) {
            result.error("firmware_picker_busy", "\u5df2\u6709\u56fa\u4ef6\u6587\u4ef6\u9009\u62e9\u64cd\u4f5c\u6b63\u5728\u8fdb\u884c\u3002", null);
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            // Set before the picker starts and cleared again if starting fails, so a failed start
            // does not block the next pick.
            firmwareCallback = result;
            startActivityForResult(intent, FIRMWARE_REQUEST);
        } catch (Exception e) {
            firmwareCallback = null;
            result.error("firmware_picker_unavailable", e.getMessage() != null ? e.getMessage() : "\u65e0\u6cd5\u6253\u5f00\u6587\u4ef6\u9009\u62e9\u5668\u3002", null);
        }
    }

    /** Hands a picker's result to an import (document 0, image 1, firmware 2, video 3). */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MethodChannel.Result callback;
        int action;
        // Each branch takes and clears its pending answer first, so a new pick can start whatever
        // happens to this one.
        if (requestCode == documentPickerRequestCode) {
            callback = documentPickerCallback;
            documentPickerCallback = null;
            action = 0;
        } else if (requestCode == imagePickerRequestCode) {
            callback = imagePickerCallback;
            imagePickerCallback = null;
            action = 1;
        } else if (requestCode == FIRMWARE_REQUEST) {
            callback = firmwareCallback;
            firmwareCallback = null;
            action = 2;
        } else if (requestCode == videoPickerRequestCode) {
            callback = videoPickerCallback;
            videoPickerCallback = null;
            action = 3;
        } else {
            // Unknown request codes are ignored.
            return;
        }
        Uri uri = data != null ? data.getData() : null;
        // A result with no pending answer is dropped.
        if (callback == null) {
            return;
        }
        // A cancelled picker answers null.
        if (resultCode != RESULT_OK || uri == null) {
            callback.success(null);
            return;
        }
        // The chosen item is read off the main thread.
        new Thread(new MediaImportTask(this, uri, callback, action)).start();
    }

    /** The file when path lies in the app's cache or files folder, else null. */
    public File resolveCacheFile(String path) {
        if (path.length() == 0) {
            return null;
        }
        try {
            // The canonical path resolves .. and symbolic links before the check.
            File file = new File(path).getCanonicalFile();
            for (File root : new File[] {getCacheDir(), getFilesDir()}) {
                // The added separator stops a sibling such as cache2 from matching cache, and
                // leaves out the root folder itself.
                if (file.getPath().startsWith(root.getCanonicalPath() + File.separator)) {
                    return file;
                }
            }
        } catch (IOException ignored) {
        }
        return null;
    }

    public String queryDisplayName(Uri uri, String fallback) {
        // try-with-resources closes the cursor; a null cursor is skipped.
        try (Cursor cursor = getContentResolver().query(uri, new String[] {OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            // A missing, null or empty name, or any failure in the query, gives fallback.
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null && cursor.getString(0).length() > 0) {
                return cursor.getString(0);
            }
        } catch (Exception ignored) {
        }
        return fallback;
    }

    // ---- logs ----------------------------------------------------------------------------------

    /** The last maxCharacters characters of the app's log, or "" when the log cannot be read. */
    public static String captureLogcat(int maxCharacters) {
        try {
            // logcat -d dumps the current buffer and exits; error output is merged into the same
            // stream.
            Process process = new ProcessBuilder("logcat", "-d").redirectErrorStream(true).start();
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            try (InputStream input = process.getInputStream()) {
                ByteStreamsKt.copyTo(input, output, 8192);
            }
            String log = output.toString(StandardCharsets.UTF_8.name());
            // Keeps the tail: a 10,000-character log with maxCharacters 4,000 gives its last 4,000
            // characters.
            return log.length() > maxCharacters ? log.substring(log.length() - maxCharacters) : log;
        } catch (IOException e) {
            Log.w("AppRuntimeLogs", "Unable to read logcat", e);
            return "";
        }
    }

    // ---- scan feedback sound -------------------------------------------------------------------

    /** Plays the confirmation sound; the first call loads it and plays it once loaded. */
    public void playConfirmSound() {
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        if (soundPool == null) {
            // The pool plays one stream at a time, with sonification attributes.
            soundPool = new SoundPool.Builder().setMaxStreams(1).setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build()).build();
            soundPool.setOnLoadCompleteListener(new SoundLoadListener(this, audioManager));
            soundPool.load(this, R.raw.scan_confirm, 1);
            return;
        }
        // Plays only when a sound id is set and the ringer is normal, so silent and vibrate stay
        // quiet.
        if (soundId != 0 && audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            soundPool.play(soundId, 1.0F, 1.0F, 1, 0, 1.0F);
        }
    }

    /** A short system tone, for when the confirmation sound cannot play. */
    public void playFallbackFeedback() {
        // Plays at volume 80 out of 100 on the notification stream.
        ToneGenerator tone = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 80);
        tone.startTone(ToneGenerator.TONE_PROP_ACK, 150);
        // Released after 200 ms, once the 150 ms tone has finished.
        mainHandler.postDelayed(tone::release, 200L);
    }

    public void releaseSoundPool() {
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        // Reset so that playConfirmSound skips playing until a sound is loaded again.
        soundId = 0;
    }
}
