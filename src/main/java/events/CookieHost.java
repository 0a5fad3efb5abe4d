package events;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;

import app.channel.DispatchRunnable;

/**
 * The scanner's event channel: keeps Dart's sink in o between listen and cancel and posts each event to it on the
 * main thread. The same holder serves the webview's host api (MultiCallback kind 23 reads o and p).
 */
public final class CookieHost implements io.flutter.plugin.common.EventChannel.StreamHandler {
    public Object o;
    public Object p;

    public CookieHost(io.flutter.plugin.common.BinaryMessenger messenger, String name) {
        new io.flutter.plugin.common.EventChannel(messenger, name).setStreamHandler(this);
    }

    public final void send(Map event) {
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(0, this, event));
    }

    @Override
    public final void onListen(Object arguments, io.flutter.plugin.common.EventChannel.EventSink events) {
        o = events;
    }

    @Override
    public final void onCancel(Object arguments) {
        o = null;
    }
}
