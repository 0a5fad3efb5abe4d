/*
 * Relays display events to one of two owners, chosen by mode. Mode 0 serves
 * DeviceOrientationHandler and reacts only to changes. Any other mode clears the cached d and f of
 * a c1_2, under its lock c, whenever a display is added, changed or removed.
 */
package app.channel;

import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.os.Looper;

import b8.e3_2;

import q.c1_2;

public final class DisplayRotationListener implements DisplayManager.DisplayListener {
    public final int mode;
    public final Object owner;

    public DisplayRotationListener(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onDisplayAdded(int displayId) {
        switch (this.mode) {
            case 0:
                return;
            default:
                c1_2 displayInfo = (c1_2) this.owner;
                // Both cached values are cleared together under lock c, so code that reads them
                // under the same lock never sees only one of them reset.
                synchronized (displayInfo.c) {
                    displayInfo.d = null;
                    displayInfo.f = null;
                }
                return;
        }
    }

    @Override
    public final void onDisplayChanged(int displayId) {
        switch (this.mode) {
            case 0:
                DeviceOrientationHandler deviceOrientationHandler = (DeviceOrientationHandler) this.owner;
                // orientationCallback receives the raw Surface rotation on every change event,
                // including events where the orientation stays the same.
                e3_2 orientationCallback = deviceOrientationHandler.orientationCallback;
                if (orientationCallback != null) {
                    orientationCallback.invoke(deviceOrientationHandler.getDisplay().getRotation());
                }
                t7.g_2 deviceOrientation = deviceOrientationHandler.getDeviceOrientation();
                // Only a new orientation is sent, posted to the main looper so the sink is called
                // on the main thread. Turning from rotation 0 to 1 sends LANDSCAPE_LEFT once, and
                // a further event still at rotation 1 sends nothing.
                if (deviceOrientation != deviceOrientationHandler.lastOrientation) {
                    deviceOrientationHandler.lastOrientation = deviceOrientation;
                    new Handler(Looper.getMainLooper()).post(new DispatchRunnable(2, deviceOrientationHandler, deviceOrientation));
                    return;
                }
                return;
            default:
                c1_2 displayInfo = (c1_2) this.owner;
                synchronized (displayInfo.c) {
                    displayInfo.d = null;
                    displayInfo.f = null;
                }
                return;
        }
    }

    @Override
    public final void onDisplayRemoved(int displayId) {
        switch (this.mode) {
            case 0:
                return;
            default:
                c1_2 displayInfo = (c1_2) this.owner;
                synchronized (displayInfo.c) {
                    displayInfo.d = null;
                    displayInfo.f = null;
                }
                return;
        }
    }
}
