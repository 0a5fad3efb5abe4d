package app.background;

import android.net.wifi.WifiManager;
import android.os.Handler;

import com.iiwey.dashcam.MainActivity;

import io.flutter.plugin.common.MethodChannel;

import java.util.List;

/**
 * 等待 Android WiFi 扫描结果结束后的任务：按本轮扫描是否已失败选择错误码与提示文字，
 * 然后交由 MainActivity 结束本轮扫描。
 */
public final class WifiScanRetryTask implements Runnable {
  public final kotlin.jvm.internal.Ref.BooleanRef firstResult;

  public final kotlin.jvm.internal.Ref.BooleanRef secondResult;

  public final Handler handler;

  public final kotlin.jvm.internal.Ref.ObjectRef firstCallback;

  public final kotlin.jvm.internal.Ref.ObjectRef secondCallback;

  public final String action;

  public final MethodChannel.Result callback;

  public final MainActivity activity;

  public final boolean isScanFailed;

  public final WifiManager wifiManager;

  public final String message;

  public final List results;

  public WifiScanRetryTask(
    kotlin.jvm.internal.Ref.BooleanRef firstResult,
    kotlin.jvm.internal.Ref.BooleanRef secondResult,
    Handler handler,
    kotlin.jvm.internal.Ref.ObjectRef firstCallback,
    kotlin.jvm.internal.Ref.ObjectRef secondCallback,
    String action,
    MethodChannel.Result callback,
    MainActivity activity,
    boolean isScanFailed,
    WifiManager wifiManager,
    String message,
    List results
  ) {
    this.firstResult = firstResult;
    this.secondResult = secondResult;
    this.handler = handler;
    this.firstCallback = firstCallback;
    this.secondCallback = secondCallback;
    this.action = action;
    this.callback = callback;
    this.activity = activity;
    this.isScanFailed = isScanFailed;
    this.wifiManager = wifiManager;
    this.message = message;
    this.results = results;
  }

  @Override
  public final void run() {
    int defaultFlag = MainActivity.defaultFlag;

    String reason;
    String description;
    // This is always false on this path and goes to finishScan unchanged.
    boolean resultStatus = false;

    // Only the flag of firstResult picks the reason: set gives "scan_failed", clear gives
    // "scan_timeout". isScanFailed plays no part in that choice.
    boolean firstResult = this.firstResult.element;

    if (firstResult) {
      reason = "scan_failed";
      description = "Android \u672c\u8f6e WiFi \u626b\u63cf\u672a\u8fd4\u56de\u65b0\u7ed3\u679c\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5\u3002";
    } else {
      reason = "scan_timeout";
      description = "\u7b49\u5f85 Android WiFi \u626b\u63cf\u7ed3\u679c\u8d85\u65f6\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5\u3002";
    }

    kotlin.jvm.internal.Ref.BooleanRef secondResult = this.secondResult;
    Handler handler = this.handler;
    kotlin.jvm.internal.Ref.ObjectRef firstCallback = this.firstCallback;
    kotlin.jvm.internal.Ref.ObjectRef secondCallback = this.secondCallback;
    String action = this.action;
    MethodChannel.Result callback = this.callback;

    MainActivity activity = this.activity;

    boolean success = this.isScanFailed;
    WifiManager manager = this.wifiManager;

    String message = this.message;
    List resultList = this.results;

    // Every captured field is forwarded as given. resultStatus and the last three arguments
    // (false, 0L, false) are constant here.
    MainActivity.finishScan(
      secondResult,
      handler,
      firstCallback,
      secondCallback,
      action,
      callback,
      activity,
      success,
      manager,
      message,
      resultList,
      resultStatus,
      reason,
      description,
      false,
      0L,
        false
      );
  }
}
