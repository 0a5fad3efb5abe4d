/*
 * Forwards every location update for one provider to MainActivity.finishLocation, along with the
 * shared finished box, the listener list, the location manager, the Flutter result and the
 * activity. The other three LocationListener callbacks do nothing. The finished box and the list
 * are the same objects for every holder, so any state finishLocation records in them is seen by
 * all.
 */
package app.background;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.iiwey.dashcam.MainActivity;

import java.util.ArrayList;

import app.webview.callbacks.Messages;
import io.flutter.plugin.common.MethodChannel;
import kotlin.jvm.internal.Ref.BooleanRef;

/**
 * Listener for a current-location request; hands the first update to the activity.
 */
public final class CurrentLocationListener implements LocationListener {
    /**
     * Provider this listener was registered for; the result key is built from it.
     */
    public final String provider;
    /**
     * Mutable box shared by reference and passed to finishLocation on each update; this class
     * never reads it, so it does not stop itself after one update.
     */
    public final BooleanRef finished;
    /**
     * Raw list passed through to finishLocation unchanged.
     */
    public final ArrayList listeners;
    public final LocationManager locationManager;
    public final MethodChannel.Result callback;
    public final MainActivity activity;

    public CurrentLocationListener(String provider, BooleanRef finished, ArrayList listeners,
            LocationManager locationManager, MethodChannel.Result callback, MainActivity activity) {
        this.provider = provider;
        this.finished = finished;
        this.listeners = listeners;
        this.locationManager = locationManager;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public final void onLocationChanged(Location location) {
        // The key is "current_" plus the provider. For example, provider "gps" gives "current_gps".
        String key = Messages.concat("current_", provider);
        MainActivity.finishLocation(finished, this.listeners, locationManager, callback, activity, key,
                "\u624b\u673a\u5b9a\u4f4d\u5df2\u66f4\u65b0\u3002", location);
    }

    /**
     * Provider enable, disable and status events are ignored, so only an actual location reaches
     * finishLocation.
     */
    @Override
    public final void onProviderDisabled(String provider) {}

    @Override
    public final void onProviderEnabled(String provider) {}

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {}
}
