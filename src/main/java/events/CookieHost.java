package events;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;

import app.channel.DispatchRunnable;

/**
 * The scanner's event channel: keeps Dart's sink in o between listen and cancel and posts each event to it on the
 * main thread. The same holder serves the webview's host api (MultiCallback kind 23 reads o and p).
 */
public final class CookieHost implements u7.i_2 {
    public Object o;
    public Object p;

    public CookieHost(io.flutter.plugin.common.BinaryMessenger messenger, String name) {
        new u7.j_2(messenger, name).setStreamHandler(this);
    }

    public final void send(Map event) {
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(0, this, event));
    }

    @Override
    public final void onListen(Object arguments, u7.g_2 events) {
        o = events;
    }

    @Override
    public final void onCancel(Object arguments) {
        o = null;
    }
}
