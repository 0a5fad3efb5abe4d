/*
 * Ends a WiFi scan wait with an unsuccessful outcome and hands the full scan state to
 * MainActivity.finishScan. The Ref parameters are shared mutable cells, so flag values and held
 * objects changed after construction are still seen when run executes. run only derives the reason
 * and description text; closing down the scan is left to finishScan.
 */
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
public final class ScanTimeoutTask implements Runnable {
  /**
   * Read only when run executes, so a value set after this task was built still decides the
   * reason.
   */
  public final kotlin.jvm.internal.Ref.BooleanRef stale;

  public final kotlin.jvm.internal.Ref.BooleanRef finished;

  public final Handler handler;

  public final kotlin.jvm.internal.Ref.ObjectRef timeoutHolder;

  public final kotlin.jvm.internal.Ref.ObjectRef receiverHolder;

  public final String prefix;

  public final MethodChannel.Result attempt;

  public final MainActivity activity;

  public final boolean permitted;

  public final WifiManager wifiManager;

  public final String currentSsid;

  public final List knownSsids;

  public ScanTimeoutTask(
    kotlin.jvm.internal.Ref.BooleanRef stale,
    kotlin.jvm.internal.Ref.BooleanRef finished,
    Handler handler,
    kotlin.jvm.internal.Ref.ObjectRef timeoutHolder,
    kotlin.jvm.internal.Ref.ObjectRef receiverHolder,
    String prefix,
    MethodChannel.Result attempt,
    MainActivity activity,
    boolean permitted,
    WifiManager wifiManager,
    String currentSsid,
    List knownSsids
  ) {
    this.stale = stale;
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
  public final void run() {
    String reason;
    String description;
    // Never changed below, so this task always reports an unsuccessful scan.
    boolean resultStatus = false;

    // Only the stale flag picks the reason: set gives "scan_failed", clear gives
    // "scan_timeout". permitted plays no part in that choice.
    if (stale.element) {
      reason = "scan_failed";
      description = "Android \u672c\u8f6e WiFi \u626b\u63cf\u672a\u8fd4\u56de\u65b0\u7ed3\u679c\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5\u3002";
    } else {
      reason = "scan_timeout";
      description = "\u7b49\u5f85 Android WiFi \u626b\u63cf\u7ed3\u679c\u8d85\u65f6\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5\u3002";
    }

    // The stale flag itself is not passed on, only the reason and description derived from it; the
    // trailing false, 0L and false are the same on every run of this task.
    MainActivity.finishScan(
      finished,
      handler,
      timeoutHolder,
      receiverHolder,
      prefix,
      attempt,
      activity,
      permitted,
      wifiManager,
      currentSsid,
      knownSsids,
      resultStatus,
      reason,
      description,
      false,
      0L,
        false
      );
  }
}
