/*
 * Streams the device's screen orientation to Flutter through an event channel. onListen stores the
 * sink and registers displayListener with the DisplayManager; onCancel clears the sink and
 * unregisters the listener. Between those two calls the listener reads the rotation through
 * getDisplay and getDeviceOrientation, and uses lastOrientation so that only changes are sent.
 */
package app.channel;

import android.app.Activity;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import b8.e3_2;

public final class DeviceOrientationHandler implements io.flutter.plugin.common.EventChannel.StreamHandler {
    public final Activity activity;
    public u7.h_2 eventSink;
    public e3_2 orientationCallback;
    public t7.g_2 lastOrientation;
    public final DisplayRotationListener displayListener;

    public DeviceOrientationHandler(Activity activity) {
        activity.getClass();
        this.activity = activity;
        this.displayListener = new DisplayRotationListener(this, 0);
    }

    /**
     * From API 30 the activity's own display is used; below that level, or when it returns null,
     * the WindowManager default display is used.
     */
    public final Display getDisplay() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Display display = activity.getDisplay();
            if (display != null) {
                return display;
            }
        }
        Object systemService = activity.getSystemService(Context.WINDOW_SERVICE);
        systemService.getClass();
        Display defaultDisplay = ((WindowManager) systemService).getDefaultDisplay();
        defaultDisplay.getClass();
        return defaultDisplay;
    }

    /**
     * Surface rotation 1 maps to LANDSCAPE_LEFT and 3 to LANDSCAPE_RIGHT; a value outside the four
     * constants falls back to PORTRAIT_UP.
     */
    public final t7.g_2 getDeviceOrientation() {
        int rotation = getDisplay().getRotation();
        if (rotation == Surface.ROTATION_0) {
            return t7.g_2.PORTRAIT_UP;
        }
        if (rotation == Surface.ROTATION_90) {
            return t7.g_2.LANDSCAPE_LEFT;
        }
        if (rotation == Surface.ROTATION_180) {
            return t7.g_2.PORTRAIT_DOWN;
        }
        if (rotation != Surface.ROTATION_270) {
            return t7.g_2.PORTRAIT_UP;
        }
        return t7.g_2.LANDSCAPE_RIGHT;
    }

    @Override
    public final void onCancel(Object arguments) {
        this.eventSink = null;
        ((DisplayManager) activity.getSystemService(Context.DISPLAY_SERVICE)).unregisterDisplayListener(displayListener);
    }

    @Override
    public final void onListen(Object arguments, io.flutter.plugin.common.EventChannel.EventSink eventSink) {
        // The sink must be a u7.h_2 or the cast throws. Passing a null Handler below makes the
        // listener run on the calling thread's looper.
        this.eventSink = (u7.h_2) eventSink;
        ((DisplayManager) activity.getSystemService(Context.DISPLAY_SERVICE)).registerDisplayListener(displayListener, null);
    }
}
