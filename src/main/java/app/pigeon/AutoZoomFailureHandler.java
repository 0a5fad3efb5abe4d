package app.pigeon;

import android.util.Log;
import app.pigeon.jd;
import app.pigeon.ni;
import app.pigeon.qi;

public final class AutoZoomFailureHandler {
  public final jd zoomState;
  public final float zoomRatio;
  public final ni callback;
  public final float targetZoom;
  public final qi owner;

  public AutoZoomFailureHandler(
      qi autoZoomFeature, jd zoomState, float zoomRatio, ni callback, float targetZoom) {
    this.zoomState = zoomState;
    this.zoomRatio = zoomRatio;
    this.callback = callback;
    this.targetZoom = targetZoom;
    this.owner = autoZoomFeature;
  }

  /**
   * Logs at level 5 (Log.WARN) only when the logger's tag allows it. It then always sets owner.b
   * to false, whether or not the log was written.
   */
  public final void onError(Throwable throwable) {
    c4.g_2 logger = qi.s;
    String message = "Unable to set zoom to " + this.targetZoom;
    if (Log.isLoggable(logger.a, 5)) {
      Log.w("AutoZoom", logger.f(message), throwable);
    }
    this.owner.b.set(false);
  }
}
