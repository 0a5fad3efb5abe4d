/*
 * Answers a Flutter method channel for the host activity. onMethodCall checks the mode fixed at
 * construction: it either handles the scanner "play" call itself or passes the call to
 * dispatchCall. dispatchCall matches the method name and reads each argument with a fallback
 * default. It then answers result in one of three ways: at once, by handing result to an activity
 * method, or by handing it to a task run on a new thread, the main looper or the UI thread. Shared
 * state lives on the activity: picker callbacks, the Wi-Fi lock, the process binding flag and the
 * generation counter. A picker call is refused while its callback field is non-null.
 */
package app.background;

import firmware.FirmwareSaveTask;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.iiwey.dashcam.MainActivity;

import kotlin.collections.MapsKt;

import imports.PdfPageCountTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import app.webview.callbacks.Messages;

import l1.b0_2;

import location.LocationTimeoutTask;

import kotlin.ranges.RangesKt;

/**
 * Routes platform method calls to MainActivity. mode 0 serves only scanner feedback, and any other
 * value serves the full method table. Each handled call answers result either directly or
 * by handing it to an activity method or a started task.
 */
public final class NativeMethodRouter implements io.flutter.plugin.common.MethodChannel.MethodCallHandler {
    /**
     * Read on every call in onMethodCall. It is final, so a router never switches tables after
     * construction.
     */
    public final int mode;
    /**
     * Every side effect goes through this activity. The router keeps no state of its own, so two
     * routers on one activity share all picker callbacks, locks and counters.
     */
    public final MainActivity activity;

    public NativeMethodRouter(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Each handled branch ends in return after it answers result or hands it to exactly one owner.
     * The single notImplemented call after the switch is reached only by an unknown name or a
     * failed equals, so a handled call never gets two replies.
     */
    private final void dispatchCall(io.flutter.plugin.common.MethodCall call, io.flutter.plugin.common.MethodChannel.Result result) {
        // The default SSID prefix is used only by the scan case. The connect case repeats the same
        // literal as its own fallback.
        String scanPrefix = "ACMECAM";
        String method = call.method;
        MainActivity mainActivity = this.activity;
        // The switch keys on String.hashCode() only to narrow the match. Each case still calls
        // equals, because different names can share a hash. A failed equals breaks out to the
        // result.notImplemented() reply after the switch, the same path an unknown method takes.
        switch (method.hashCode()) {
            case -1911150741:
                if (!method.equals("requestConnectToWifi")) {
                    break;
                } else {
                    // Missing arguments fall back to the prefix literal, an empty SSID and
                    // passphrase, a 45000 ms timeout and false for both flags. After this,
                    // connectWifi owns result and the router sends no reply of its own.
                    String prefix = (String) call.argument("ssidPrefix");
                    if (prefix == null) {
                        prefix = "ACMECAM";
                    }
                    String ssidArg = (String) call.argument("ssid");
                    String ssid = ssidArg == null ? "" : ssidArg;
                    String passphraseArg = (String) call.argument("passphrase");
                    String passphrase = passphraseArg == null ? "" : passphraseArg;
                    Integer timeoutArg = (Integer) call.argument("timeoutMs");
                    int timeoutMs = timeoutArg != null ? timeoutArg.intValue() : 45000;
                    Boolean retryArg = (Boolean) call.argument("allowImmediateRetry");
                    boolean allowImmediateRetry = retryArg != null ? retryArg.booleanValue() : false;
                    Boolean reconnectArg = (Boolean) call.argument("forceReconnect");
                    mainActivity.connectWifi(prefix, ssid, passphrase, timeoutMs, allowImmediateRetry, reconnectArg != null ? reconnectArg.booleanValue() : false, result);
                    return;
                }
            case -1851990942:
                if (!method.equals("cancelRemoteVideoThumbnails")) {
                    break;
                } else {
                    // This only increments the activity's generation counter and replies true at
                    // once. Nothing here stops work directly, so any cancellation depends on code
                    // that reads the counter.
                    mainActivity.generation.incrementAndGet();
                    result.success(Boolean.TRUE);
                    return;
                }
            case -1461619183:
                if (!method.equals("ensureWifiPermissions")) {
                    break;
                } else {
                    // requestWifiPermission receives result and is the one that answers it, so
                    // this case adds no reply.
                    mainActivity.requestWifiPermission(result);
                    return;
                }
            case -1386354810:
                if (!method.equals("generateVideoThumbnail")) {
                    break;
                } else {
                    // Both paths default to empty strings and the width defaults to 480. Unlike
                    // the timeline case, nothing is checked here before startVideoThumbnail takes
                    // result.
                    String sourceArg = (String) call.argument("sourcePath");
                    String sourcePath = sourceArg == null ? "" : sourceArg;
                    String targetArg = (String) call.argument("targetPath");
                    String targetPath = targetArg == null ? "" : targetArg;
                    Integer maxWidthArg = (Integer) call.argument("maxWidth");
                    mainActivity.startVideoThumbnail(sourcePath, targetPath, maxWidthArg != null ? maxWidthArg.intValue() : 480, result);
                    return;
                }
            case -1353790945:
                if (!method.equals("moveTaskToBackground")) {
                    break;
                } else {
                    // With true, moveTaskToBack moves the whole task back even when this activity
                    // is not the task root. Its boolean goes back unchanged.
                    Boolean moved = mainActivity.moveTaskToBack(true);
                    result.success(moved);
                    return;
                }
            case -1283348248:
                if (!method.equals("bindRequestedWifiNetwork")) {
                    break;
                } else {
                    // rebindRequestedNetwork takes over result, so this case sends no reply.
                    mainActivity.rebindRequestedNetwork(result);
                    return;
                }
            case -1208211170:
                if (!method.equals("openVideoEditor")) {
                    break;
                } else {
                    // A missing path becomes an empty string, and openVideoEditor owns the reply.
                    String path = (String) call.argument("path");
                    if (path == null) {
                        path = "";
                    }
                    mainActivity.openVideoEditor(path, result);
                    return;
                }
            case -1149300441:
                if (!method.equals("getSupportPdfPageCount")) {
                    break;
                } else {
                    String path = (String) call.argument("path");
                    if (path == null) {
                        path = "";
                    }
                    // resolveCacheFile may return null, and that is treated like a missing or
                    // zero-length file. The page count runs on a new thread, so PDF work stays off
                    // the calling thread. The task receives result and answers it.
                    File pdfFile = mainActivity.resolveCacheFile(path);
                    if (pdfFile == null || !pdfFile.exists() || pdfFile.length() <= 0) {
                        result.error("support_pdf_not_found", "\u672c\u5730 PDF \u6587\u4ef6\u4e0d\u5b58\u5728\u3002", null);
                        return;
                    } else {
                        new Thread(new PdfPageCountTask(pdfFile, mainActivity, result, 19)).start();
                        return;
                    }
                }
            case -986921803:
                if (!method.equals("unbindProcessNetwork")) {
                    break;
                } else {
                    try {
                        // Passing null to bindProcessToNetwork clears any process binding, so new
                        // sockets use the system default network again. The flag is cleared only
                        // after that call returns, so a throwing call leaves processNetworkBound
                        // as it was.
                        mainActivity.connectivityManager().bindProcessToNetwork(null);
                        mainActivity.processNetworkBound = false;
                        result.success(MainActivity.wifiResult(mainActivity, true, "unbound_process_network", "\u5df2\u89e3\u9664 App \u7f51\u7edc\u7ed1\u5b9a\uff0c\u5728\u7ebf\u5730\u56fe/\u516c\u7f51\u8bf7\u6c42\u53ef\u4f18\u5148\u8d70\u7cfb\u7edf\u9ed8\u8ba4\u7f51\u7edc\u3002", null, null, 24));
                        return;
                    } catch (Exception e) {
                        String message = e.getMessage();
                        result.success(MainActivity.wifiResult(mainActivity, false, "unbind_error", Messages.concat("\u89e3\u9664 App \u7f51\u7edc\u7ed1\u5b9a\u5931\u8d25\uff1a", message == null ? e.toString() : message), null, null, 24));
                        return;
                    }
                }
            case -946936918:
                if (!method.equals("bindValidatedPlatformNetwork")) {
                    break;
                } else {
                    // bindPlatformNetwork is handed result and answers it itself.
                    mainActivity.bindPlatformNetwork(result);
                    return;
                }
            case -944637800:
                if (!method.equals("pickFirmwareFile")) {
                    break;
                } else {
                    // pickFirmwareFile owns result from here. Unlike the support pickers, no busy
                    // check happens in this class.
                    mainActivity.pickFirmwareFile(result);
                    return;
                }
            case -888116804:
                if (!method.equals("getAppRuntimeLogs")) {
                    break;
                } else {
                    // maxCharacters defaults to 12582912, which equals 12 × 1024 × 1024.
                    // captureLogcat runs inline on the calling thread before the reply is sent.
                    Integer maxCharactersArg = (Integer) call.argument("maxCharacters");
                    int maxCharacters = maxCharactersArg != null ? maxCharactersArg.intValue() : 12582912;
                    result.success(MainActivity.captureLogcat(maxCharacters));
                    return;
                }
            case -821636766:
                if (!method.equals("openLocationSettings")) {
                    break;
                } else {
                    // NEW_TASK is added so the settings screen starts in its own task. Success is
                    // reported as soon as startActivity returns, without waiting for the user to
                    // change anything.
                    Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mainActivity.startActivity(intent);
                    result.success(MainActivity.wifiResult(mainActivity, true, "opened_settings", "\u5df2\u6253\u5f00\u7cfb\u7edf\u5b9a\u4f4d\u8bbe\u7f6e\u3002", null, null, 24));
                    return;
                }
            case -454474302:
                if (!method.equals("openWifiSettings")) {
                    break;
                } else {
                    String action;
                    // From API 29 the Wi-Fi panel action is used, a sheet shown over the app.
                    // Older releases get the full Wi-Fi settings screen. Either way the same
                    // opened_settings result follows.
                    if (Build.VERSION.SDK_INT >= 29) {
                        action = "android.settings.panel.action.WIFI";
                    } else {
                        action = "android.settings.WIFI_SETTINGS";
                    }
                    Intent intent = new Intent(action);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mainActivity.startActivity(intent);
                    result.success(MainActivity.wifiResult(mainActivity, true, "opened_settings", "\u5df2\u6253\u5f00\u7cfb\u7edf WiFi \u8bbe\u7f6e\u3002", null, null, 24));
                    return;
                }
            case -418634807:
                if (!method.equals("pickSupportVideoFile")) {
                    break;
                } else if (mainActivity.videoPickerCallback != null) {
                    result.error("support_video_picker_busy", "已有视频文件选择操作正在进行。", null);
                    return;
                } else {
                    try {
                        Intent intent = Build.VERSION.SDK_INT >= 33 ? new Intent("android.provider.action.PICK_IMAGES") : new Intent("android.intent.action.PICK", MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("video/*");
                        // The callback is stored before startActivityForResult so it is in place
                        // when the activity's result arrives. If launching throws, the catch
                        // clears it, so the next pick is not refused as busy.
                        mainActivity.videoPickerCallback = result;
                        mainActivity.startActivityForResult(intent, mainActivity.videoPickerRequestCode);
                        return;
                    } catch (Exception e) {
                        mainActivity.videoPickerCallback = null;
                        result.error("support_video_picker_unavailable", e.getMessage() != null ? e.getMessage() : "无法打开视频文件选择器。", null);
                        return;
                    }
                }
            case -371121368:
                if (!method.equals("scanIiweyWifiNetworks")) {
                    break;
                } else {
                    // The prefix falls back to the literal set at the top, the known SSIDs to an
                    // empty list and the timeout to 3500 ms. scanWifi then owns result.
                    String prefixArg = (String) call.argument("ssidPrefix");
                    if (prefixArg != null) {
                        scanPrefix = prefixArg;
                    }
                    List knownArg = (List) call.argument("knownSsids");
                    List knownSsids = kotlin.collections.CollectionsKt.emptyList();
                    if (knownArg != null) {
                        knownSsids = knownArg;
                    }
                    Integer timeoutArg = (Integer) call.argument("timeoutMs");
                    mainActivity.scanWifi(scanPrefix, knownSsids, timeoutArg != null ? timeoutArg.intValue() : 3500, result);
                    return;
                }
            case -3531668:
                if (!method.equals("getLastKnownLocation")) {
                    break;
                } else {
                    Integer timeoutArg = (Integer) call.argument("timeoutMs");
                    // The 2600 ms default is only the starting value. It is clamped below before
                    // it is used as the delay.
                    int timeoutMs = timeoutArg != null ? timeoutArg.intValue() : 2600;
                    // The call is refused only when both fine and coarse are missing, so coarse
                    // alone is enough to continue.
                    if (mainActivity.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED && mainActivity.checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                        result.success(MainActivity.locationResult(false, "permission_required", "读取手机定位需要定位权限。", null));
                        return;
                    }
                    // Both provider loops below read from this manager.
                    LocationManager locationManager = (LocationManager) mainActivity.getSystemService("location");
                    // newest cached fix across all providers
                    Location bestLastKnownLocation;
                    if (mainActivity.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED && mainActivity.checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                        bestLastKnownLocation = null;
                    } else {
                        bestLastKnownLocation = null;
                        // Cached fixes are read in the order gps, network, passive. A candidate
                        // replaces the best only when its getTime() is strictly newer, so on a tie
                        // the earlier provider in the list wins. A provider whose lookup throws is
                        // skipped.
                        for (String provider : (List<String>) kotlin.collections.CollectionsKt.listOf(new String[]{"gps", "network", "passive"})) {
                            Location candidate = null;
                            try {
                                candidate = locationManager.getLastKnownLocation(provider);
                            } catch (Exception ignored) {
                            }
                            if (candidate == null || bestLastKnownLocation != null && candidate.getTime() <= bestLastKnownLocation.getTime()) {
                                continue;
                            }
                            bestLastKnownLocation = candidate;
                        }
                    }
                    // A provider is listed only when isProviderEnabled returns true. A check that
                    // throws counts as disabled.
                    List<String> enabledLocationProviders = new ArrayList<>();
                    for (String provider : (List<String>) kotlin.collections.CollectionsKt.listOf(new String[]{"gps", "network", "passive"})) {
                        boolean enabled = false;
                        try {
                            enabled = locationManager.isProviderEnabled(provider);
                        } catch (Exception ignored) {
                        }
                        if (enabled) {
                            enabledLocationProviders.add(provider);
                        }
                    }
                    // With no enabled provider no update is requested. A cached fix is still
                    // returned as success with status last_known. Without one, a failed
                    // provider_disabled result with no location is sent.
                    if (enabledLocationProviders.isEmpty()) {
                        result.success(MainActivity.locationResult(bestLastKnownLocation != null, bestLastKnownLocation != null ? "last_known" : "provider_disabled", bestLastKnownLocation != null ? "定位服务未开启，返回最近一次手机定位。" : "手机定位服务未开启。", bestLastKnownLocation));
                        return;
                    }
                    // A cached fix at most 15000 ms old is returned at once. For example, a fix
                    // 9000 ms old is returned here, while one 20000 ms old falls through to a live
                    // request.
                    if (bestLastKnownLocation != null && System.currentTimeMillis() - bestLastKnownLocation.getTime() <= 15000) {
                        result.success(MainActivity.locationResult(true, "recent_last_known", "返回最近一次手机定位。", bestLastKnownLocation));
                        return;
                    }
                    // The same BooleanRef and listener list go to each listener, to the timeout
                    // task and to finishLocation. These parts therefore share one completion flag
                    // and one set of registered listeners.
                    kotlin.jvm.internal.Ref.BooleanRef booleanRef = new kotlin.jvm.internal.Ref.BooleanRef();
                    ArrayList listeners = new ArrayList();
                    // timeoutMs defaults to 2600 and goes through RangesKt.coerceIn with 800 and 5000 before it
                    // is used as the delay.
                    long timeout = RangesKt.coerceIn(timeoutMs, 800, 5000);
                    try {
                        for (String provider : enabledLocationProviders) {
                            // Each enabled provider gets one single-update listener. It is added
                            // to the shared list before requestSingleUpdate, so if a later
                            // registration throws, the list already holds every listener
                            // registered so far.
                            CurrentLocationListener currentLocationListener = new CurrentLocationListener(provider, booleanRef, listeners, locationManager, result, mainActivity);
                            listeners.add(currentLocationListener);
                            locationManager.requestSingleUpdate(provider, currentLocationListener, Looper.getMainLooper());
                        }
                        // The timeout task is posted only after all requests are registered. It
                        // runs on the main looper like the updates, so it and the listeners run on
                        // one thread. With the default it fires 2600 ms later.
                        new Handler(Looper.getMainLooper()).postDelayed(new LocationTimeoutTask(bestLastKnownLocation, booleanRef, listeners, locationManager, result, mainActivity, 1), timeout);
                        return;
                    } catch (Exception e) {
                        // If any request throws, finishLocation answers result. With a cached fix
                        // the status is last_known_error and that fix is included. Otherwise the
                        // status is location_error, with the exception text or toString() as the
                        // message.
                        String message = e.getMessage();
                        MainActivity.finishLocation(booleanRef, listeners, locationManager, result, mainActivity, bestLastKnownLocation != null ? "last_known_error" : "location_error", bestLastKnownLocation != null ? "手机定位更新失败，返回最近一次定位。" : Messages.concat("读取手机定位失败：", message == null ? e.toString() : message), bestLastKnownLocation);
                        return;
                    }
                }
            case 420332588:
                if (!method.equals("saveMediaToGalleryFast")) {
                    break;
                } else {
                    String path = (String) call.argument("path");
                    if (path == null) {
                        path = "";
                    }
                    // isPhoto defaults to false and the album name to a fixed literal. Both are
                    // passed unchanged to the export task.
                    Boolean isPhotoArg = (Boolean) call.argument("isPhoto");
                    boolean isPhoto = isPhotoArg != null ? isPhotoArg.booleanValue() : false;
                    String albumArg = (String) call.argument("album");
                    String album = albumArg == null ? "ACMECAM Dash Cam" : albumArg;
                    // Below API 29 this call always ends with the unsupported_android_version
                    // error and does no work.
                    if (Build.VERSION.SDK_INT < 29) {
                        result.error("unsupported_android_version", "Android 10 以下使用兼容保存方式。", null);
                        return;
                    }
                    File file = new File(path);
                    // A missing file and a zero-length file are both rejected before any thread
                    // starts. After that, MediaExportTask runs on a new thread and owns result.
                    if (!file.exists() || file.length() <= 0) {
                        result.error("media_not_found", "本地媒体文件不存在。", null);
                        return;
                    }
                    new Thread(new MediaExportTask(mainActivity, isPhoto, file, album, result)).start();
                    return;
                }
            case 449208262:
                if (!method.equals("getCurrentWifiInfo")) {
                    break;
                } else {
                    // The wifiInfo() map is built inline and sent as the reply.
                    result.success(mainActivity.wifiInfo());
                    return;
                }
            case 457367448:
                if (!method.equals("openNotificationSettings")) {
                    break;
                } else {
                    try {
                        Intent intent = new Intent();
                        // From API 26 the app's own notification settings page is opened through
                        // the package extra. Older releases open the app details screen, addressed
                        // by a package: URI. Any exception, including no matching activity,
                        // becomes notification_settings_unavailable.
                        if (Build.VERSION.SDK_INT >= 26) {
                            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                            intent.putExtra("android.provider.extra.APP_PACKAGE", mainActivity.getPackageName());
                        } else {
                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            intent.setData(Uri.parse("package:" + mainActivity.getPackageName()));
                        }
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mainActivity.startActivity(intent);
                        result.success(Boolean.TRUE);
                        return;
                    } catch (Exception e) {
                        result.error("notification_settings_unavailable", e.getMessage() != null ? e.getMessage() : "Unable to open notification settings.", null);
                        return;
                    }
                }
            case 548325869:
                if (!method.equals("generateVideoTimelineFrames")) {
                    break;
                } else {
                    // The defaults are empty paths, an empty timestamp list and a width of 320.
                    String sourcePath = (String) call.argument("sourcePath");
                    if (sourcePath == null) {
                        sourcePath = "";
                    }
                    String targetArg = (String) call.argument("targetDirectory");
                    String targetDirectory = targetArg != null ? targetArg : "";
                    List timestamps = (List) call.argument("timestampsMs");
                    if (timestamps == null) {
                        timestamps = kotlin.collections.CollectionsKt.emptyList();
                    }
                    Integer maxWidthArg = (Integer) call.argument("maxWidth");
                    int maxWidth = maxWidthArg != null ? maxWidthArg.intValue() : 320;
                    File videoFile = new File(sourcePath);
                    // The source must exist, be non-empty and come with at least one timestamp.
                    // targetDirectory is not checked here, so an empty one reaches the task
                    // unchanged.
                    if (!videoFile.exists() || videoFile.length() <= 0 || timestamps.isEmpty()) {
                        result.error("video_not_found", "本地视频文件不存在或时间点为空。", null);
                        return;
                    } else {
                        // VideoFrameExtractTask runs on its own thread and is the only one to
                        // answer result from here.
                        new Thread(new VideoFrameExtractTask(videoFile, targetDirectory, maxWidth, timestamps, mainActivity, result)).start();
                        return;
                    }
                }
            case 564114629:
                if (!method.equals("pickSupportDocumentFile")) {
                    break;
                } else if (mainActivity.documentPickerCallback != null) {
                    result.error("support_document_picker_busy", "已有文件选择操作正在进行。", null);
                    return;
                } else {
                    try {
                        Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                        intent.addCategory("android.intent.category.OPENABLE");
                        intent.setType("*/*");
                        intent.putExtra("android.intent.extra.MIME_TYPES", new String[]{"image/jpeg", "image/png", "image/gif", "image/webp", "video/mp4", "video/quicktime", "video/mp2t", "video/mpeg", "application/pdf", "application/zip", "application/json", "text/plain", "text/x-log", "application/octet-stream"});
                        // The callback is set before launch and cleared in the catch, the same
                        // order the video picker uses and for the same reason.
                        mainActivity.documentPickerCallback = result;
                        mainActivity.startActivityForResult(intent, mainActivity.documentPickerRequestCode);
                        return;
                    } catch (Exception e) {
                        mainActivity.documentPickerCallback = null;
                        result.error("support_document_picker_unavailable", e.getMessage() != null ? e.getMessage() : "无法打开文件选择器。", null);
                        return;
                    }
                }
            case 607975745:
                if (!method.equals("openSupportFile")) {
                    break;
                } else {
                    String path = (String) call.argument("path");
                    if (path == null) {
                        path = "";
                    }
                    String mimeArg = (String) call.argument("mimeType");
                    String requestedMimeType = mimeArg != null ? mimeArg : "";
                    // A null from resolveCacheFile counts as not found, as do missing and empty
                    // files.
                    File supportFile = mainActivity.resolveCacheFile(path);
                    if (supportFile == null || !supportFile.exists() || supportFile.length() <= 0) {
                        result.error("support_file_not_found", "本地客服文件不存在。", null);
                        return;
                    }
                    try {
                        // The authority is the package name plus .fileprovider. getUriForFile
                        // throws IllegalArgumentException for a file outside the provider's
                        // configured paths, and that exception lands in the generic catch as
                        // support_file_open_failed.
                        Uri uri = FileProvider.getUriForFile(mainActivity, mainActivity.getPackageName() + ".fileprovider", supportFile);
                        String extension = kotlin.io.FilesKt.getExtension(supportFile);
                        Locale locale = Locale.US;
                        String lowerCase = extension.toLowerCase(locale);
                        // A non-blank mimeType argument wins; it is trimmed but not lowercased.
                        // Otherwise the lowercased extension is looked up, and an unknown one
                        // gives application/octet-stream. For example, an empty argument and a
                        // file named log.TXT look up txt, which gives text/plain.
                        String mimeType = kotlin.text.StringsKt.trim(requestedMimeType).toString();
                        if (mimeType.length() == 0) {
                            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(lowerCase);
                            if (mimeType == null) {
                                mimeType = "application/octet-stream";
                            }
                        }
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setDataAndType(uri, mimeType);
                        intent.setClipData(ClipData.newRawUri("ACMECAM support file", uri));
                        // Together with the ClipData, the read grant lets the receiving viewer
                        // read the content URI.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        mainActivity.startActivity(intent);
                        result.success(Boolean.TRUE);
                        return;
                    } catch (ActivityNotFoundException unused) {
                        result.success(Boolean.FALSE);
                        return;
                    } catch (Exception e) {
                        result.error("support_file_open_failed", e.getMessage() != null ? e.getMessage() : "Unable to open support file.", null);
                        return;
                    }
                }
            case 748371975:
                if (!method.equals("checkWifiPermissions")) {
                    break;
                } else if (mainActivity.missingPermissions().isEmpty()) {
                    result.success(MainActivity.wifiResult(mainActivity, true, "permission_granted", "WiFi 权限已允许。", null, null, 24));
                    return;
                } else {
                    result.success(MainActivity.wifiResult(mainActivity, false, "permission_request_required", mainActivity.permissionMessage(), null, null, 24));
                    return;
                }
            case 1088081672:
                if (!method.equals("renderSupportPdfPage")) {
                    break;
                } else {
                    String path = (String) call.argument("path");
                    if (path == null) {
                        path = "";
                    }
                    // pageIndex defaults to -1 and targetWidth to 1080. Neither is range-checked
                    // here, so PdfPageRenderTask receives them as given.
                    Integer pageIndexArg = (Integer) call.argument("pageIndex");
                    int pageIndex = pageIndexArg != null ? pageIndexArg.intValue() : -1;
                    Integer targetWidthArg = (Integer) call.argument("targetWidth");
                    int targetWidth = targetWidthArg != null ? targetWidthArg.intValue() : 1080;
                    File pdfFile = mainActivity.resolveCacheFile(path);
                    if (pdfFile == null || !pdfFile.exists() || pdfFile.length() <= 0) {
                        result.error("support_pdf_not_found", "本地 PDF 文件不存在。", null);
                        return;
                    } else {
                        new Thread(new PdfPageRenderTask(pdfFile, mainActivity, pageIndex, targetWidth, result)).start();
                        return;
                    }
                }
            case 1143503215:
                if (!method.equals("getAppDeviceInfo")) {
                    break;
                } else {
                    // Manufacturer and model are trimmed before use, so a model made only of
                    // spaces counts as empty.
                    String manufacturerName = Build.MANUFACTURER;
                    String manufacturer = kotlin.text.StringsKt.trim(manufacturerName).toString();
                    String modelName = Build.MODEL;
                    String model = kotlin.text.StringsKt.trim(modelName).toString();
                    // networkStatus() is read once. concurrent_network_observed is true only when
                    // the value under canUseDashcamAndInternet equals Boolean.TRUE, so a missing
                    // key or a non-Boolean value gives false.
                    Map<String, Object> networkStatus = mainActivity.networkStatus();
                    // device_name uses a fixed label when the model is empty. It uses the model
                    // alone when the manufacturer is empty or kotlin.text.StringsKt.startsWith(model, manufacturer, true)
                    // is true. Otherwise it joins the two, so "Google" and "Pixel 7" give "Google
                    // Pixel 7".
                    result.success(MapsKt.mapOf(new kotlin.Pair[]{new kotlin.Pair("device_name", model.length() == 0 ? "ACMECAM Android device" : (manufacturer.length() == 0 || kotlin.text.StringsKt.startsWith(model, manufacturer, true)) ? model : manufacturer + " " + model), new kotlin.Pair("platform", "android"), new kotlin.Pair("manufacturer", manufacturer), new kotlin.Pair("device_model", model), new kotlin.Pair("os_version", Build.VERSION.RELEASE), new kotlin.Pair("os_api_level", Integer.valueOf(Build.VERSION.SDK_INT)), new kotlin.Pair("timezone", TimeZone.getDefault().getID()), new kotlin.Pair("push_enabled", Boolean.valueOf(new b0_2(mainActivity).b.areNotificationsEnabled())), new kotlin.Pair("concurrent_network_observed", Boolean.valueOf(kotlin.jvm.internal.Intrinsics.areEqual(networkStatus.get("canUseDashcamAndInternet"), Boolean.TRUE)))}));
                    return;
                }
            case 1355455931:
                if (!method.equals("setDownloadGuard")) {
                    break;
                } else {
                    // enabled defaults to false, so a call without the argument turns the guard
                    // off.
                    Boolean enabledArg = (Boolean) call.argument("enabled");
                    boolean enabled = enabledArg != null ? enabledArg.booleanValue() : false;
                    if (!enabled) {
                        // When disabling, KeepScreenOnTask with 0 is posted to the UI thread. The
                        // lock is released only if it is held, and any release error is ignored.
                        // The field is cleared either way, so the next enable creates a new lock.
                        mainActivity.runOnUiThread(new KeepScreenOnTask(mainActivity, 0));
                        try {
                            WifiManager.WifiLock wifiLock = mainActivity.wifiLock;
                            if (wifiLock != null && wifiLock.isHeld()) {
                                wifiLock.release();
                            }
                        } catch (Exception ignored) {
                        }
                        mainActivity.wifiLock = null;
                        result.success(Boolean.TRUE);
                        return;
                    }
                    // When enabling, KeepScreenOnTask with 1 is posted before the lock is touched.
                    // So if lock setup throws, this post has already been queued ahead of the
                    // catch's own post.
                    mainActivity.runOnUiThread(new KeepScreenOnTask(mainActivity, 1));
                    try {
                        WifiManager wifiManager = (WifiManager) mainActivity.getApplicationContext().getSystemService("wifi");
                        WifiManager.WifiLock wifiLock = mainActivity.wifiLock;
                        if (wifiLock == null) {
                            // The lock is created once and kept on the activity, so later
                            // enable calls reuse it.
                            wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "ACMECAM:DashcamDownload");
                            // Without reference counting, one release undoes any number of
                            // acquires. The isHeld check keeps repeated enable calls from
                            // acquiring again.
                            wifiLock.setReferenceCounted(false);
                            mainActivity.wifiLock = wifiLock;
                        }
                        if (!wifiLock.isHeld()) {
                            wifiLock.acquire();
                        }
                        result.success(Boolean.TRUE);
                        return;
                    } catch (Exception e) {
                        // On failure, KeepScreenOnTask with 2 is posted and an error is returned.
                        // The lock field may already hold a lock created before the exception.
                        mainActivity.runOnUiThread(new KeepScreenOnTask(mainActivity, 2));
                        result.error("download_guard_failed", e.getMessage() != null ? e.getMessage() : "无法保持下载网络活跃。", null);
                        return;
                    }
                }
            case 1665222825:
                if (!method.equals("pickSupportImageFile")) {
                    break;
                } else if (mainActivity.imagePickerCallback != null) {
                    result.error("support_image_picker_busy", "已有图片文件选择操作正在进行。", null);
                    return;
                } else {
                    try {
                        int sdk = Build.VERSION.SDK_INT;
                        Intent intent;
                        if (sdk >= 33) {
                            intent = new Intent("android.provider.action.PICK_IMAGES");
                            intent.setType("image/*");
                        } else {
                            intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                            intent.addCategory("android.intent.category.OPENABLE");
                            intent.setType("image/*");
                            if (sdk >= 26) {
                                intent.putExtra("android.provider.extra.INITIAL_URI", DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", "primary:DCIM"));
                            }
                        }
                        // The callback is stored before launch and cleared if launching throws, so
                        // a failed launch does not leave the image picker marked busy.
                        mainActivity.imagePickerCallback = result;
                        mainActivity.startActivityForResult(intent, mainActivity.imagePickerRequestCode);
                        return;
                    } catch (Exception e) {
                        mainActivity.imagePickerCallback = null;
                        result.error("support_image_picker_unavailable", e.getMessage() != null ? e.getMessage() : "无法打开图片选择器。", null);
                        return;
                    }
                }
            case 1730660087:
                if (!method.equals("openGooglePlay")) {
                    break;
                } else {
                    // The store URI carries the package name as its id query parameter. setPackage
                    // limits the VIEW intent to one app, so without that app
                    // ActivityNotFoundException is thrown and the call answers false.
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details").buildUpon().appendQueryParameter("id", mainActivity.getPackageName()).build();
                    Intent intent = new Intent("android.intent.action.VIEW", uri).setPackage("com.android.vending");
                    try {
                        mainActivity.startActivity(intent);
                        result.success(Boolean.TRUE);
                        return;
                    } catch (ActivityNotFoundException unused) {
                        result.success(Boolean.FALSE);
                        return;
                    }
                }
            case 1762134119:
                if (!method.equals("disconnectRequestedWifi")) {
                    break;
                } else {
                    // requirePhysicalDisconnect defaults to false. With false, the reply is always
                    // success with the disconnected status, whatever releaseRequestedWifi returns.
                    Boolean physicalArg = (Boolean) call.argument("requirePhysicalDisconnect");
                    boolean requirePhysicalDisconnect = physicalArg != null ? physicalArg.booleanValue() : false;
                    boolean released = mainActivity.releaseRequestedWifi();
                    Map<String, Object> wifiInfo = mainActivity.wifiInfo();
                    // A missing ssid or ipAddress value becomes an empty string before the dashcam
                    // checks, so neither lookup can return null.
                    Object ssidValue = wifiInfo.get("ssid");
                    if (ssidValue == null) {
                        ssidValue = "";
                    }
                    String ssid = ssidValue.toString();
                    Object ipValue = wifiInfo.get("ipAddress");
                    String ipAddress = (ipValue != null ? ipValue : "").toString();
                    // A system disconnect is required only when a physical disconnect is
                    // requested, releaseRequestedWifi returned false, and the current SSID or IP
                    // matches a dashcam. For example, true, false and a matching SSID give success
                    // false with system_disconnect_required. If released were true, the reply
                    // would be success with disconnected.
                    boolean systemDisconnectRequired = requirePhysicalDisconnect && !released && (MainActivity.isDashcamSsid(ssid) || MainActivity.isDashcamHost(ipAddress));
                    result.success(MainActivity.wifiResult(mainActivity, !systemDisconnectRequired, systemDisconnectRequired ? "system_disconnect_required" : "disconnected", systemDisconnectRequired ? "此 WiFi 是在系统中手动连接的，请在 WiFi 面板中断开记录仪。" : "已解除 App 对记录仪 WiFi 网络的连接。", null, null, 24));
                    return;
                }
            case 1777732614:
                if (!method.equals("areAppNotificationsEnabled")) {
                    break;
                } else {
                    b0_2 notificationManager = new b0_2(mainActivity);
                    result.success(Boolean.valueOf(notificationManager.b.areNotificationsEnabled()));
                    return;
                }
            case 2005214008:
                if (!method.equals("saveFirmwareToDownloads")) {
                    break;
                } else {
                    // Both strings default to empty, and no existence check happens here.
                    // FirmwareSaveTask runs on a new thread and owns result.
                    String path = (String) call.argument("path");
                    if (path == null) {
                        path = "";
                    }
                    String fileName = (String) call.argument("fileName");
                    if (fileName == null) {
                        fileName = "";
                    }
                    new Thread(new FirmwareSaveTask(path, fileName, mainActivity, result, 5)).start();
                    return;
                }
            case 2091794649:
                if (!method.equals("getNetworkStrategyInfo")) {
                    break;
                } else {
                    // networkStatus() is returned unchanged. getAppDeviceInfo reads the same map
                    // for its concurrency flag.
                    result.success(mainActivity.networkStatus());
                    return;
                }
        }
        result.notImplemented();
    }

    @Override
    public final void onMethodCall(io.flutter.plugin.common.MethodCall call, io.flutter.plugin.common.MethodChannel.Result result) {
        // The mode is checked on every call, so a router built with 0 never reaches dispatchCall.
        switch (this.mode) {
            case 0:
                MainActivity mainActivity = this.activity;
                String method = call.method;
                // Mode 0 serves only "play". Any other method gets the result.notImplemented() reply.
                if (!method.equals("play")) {
                    result.notImplemented();
                    return;
                }
                // If the confirm sound throws, the fallback feedback runs and a warning is logged.
                // Either way result gets success(null), so play never reports an error to the
                // caller.
                try {
                    mainActivity.playConfirmSound();
                } catch (Exception e) {
                    mainActivity.playFallbackFeedback();
                    Log.w("QrScanFeedback", "Unable to play scanner confirmation", e);
                }
                result.success(null);
                return;
            default:
                // Any mode other than 0 routes through dispatchCall.
                dispatchCall(call, result);
                return;
        }
    }
}
