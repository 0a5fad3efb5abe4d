package app.callback;

import com.iiwey.dashcam.MainActivity;

import java.io.File;

import io.flutter.plugin.common.MethodChannel;

/**
 * Delivers a finished background result on the UI thread. Kind 5: the thumbnail file's path; 6: the
 * rendered PDF page's PNG bytes; 7: the list of timeline frame paths; 10: the requested dash-cam WiFi
 * is available, so the pending connect call of the activity (target) is answered for the SSID
 * (payload).
 */
public final class PageReadyTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public PageReadyTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 5:
                ((MethodChannel.Result) target).success(((File) payload).getPath());
                return;
            case 6:
                ((MethodChannel.Result) target).success(payload);
                return;
            case 7:
                ((MethodChannel.Result) target).success(payload);
                return;
            default:
                MainActivity activity = (MainActivity) target;
                // The pending call is taken and cleared first, so it is answered once.
                MethodChannel.Result pending = activity.connectCallback;
                activity.connectCallback = null;
                if (pending != null) {
                    pending.success(MainActivity.wifiResult(activity, true, "connected",
                            "\u8bb0\u5f55\u4eea WiFi \u5df2\u8fde\u63a5\u3002", (String) payload, "network_specifier", 0));
                }
                return;
        }
    }
}
