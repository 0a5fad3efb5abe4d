package app.pigeon;

import android.util.Log;
import app.pigeon.ZoomState;
import app.pigeon.ZoomCallback;
import app.pigeon.ZoomController;

public final class AutoZoomFailureHandler {
  public final ZoomState zoomState;
  public final float zoomRatio;
  public final ZoomCallback callback;
  public final float targetZoom;
  public final ZoomController owner;

  public AutoZoomFailureHandler(
      ZoomController autoZoomFeature, ZoomState zoomState, float zoomRatio, ZoomCallback callback, float targetZoom) {
    this.zoomState = zoomState;
    this.zoomRatio = zoomRatio;
    this.callback = callback;
    this.targetZoom = targetZoom;
    this.owner = autoZoomFeature;
  }

  /**
   * Logs at Log.WARN only when the logger's tag allows it. It then always sets owner.busy
   * to false, whether or not the log was written.
   */
  public final void onError(Throwable throwable) {
    c4.g_2 logger = ZoomController.LOGGER;
    String message = "Unable to set zoom to " + this.targetZoom;
    if (Log.isLoggable(logger.a, Log.WARN)) {
      Log.w("AutoZoom", logger.f(message), throwable);
    }
    this.owner.busy.set(false);
  }
}
