package app.background;

import android.net.Network;

import com.iiwey.dashcam.MainActivity;

/**
 * Holds the arguments for one requestSpecifierConnection call and makes it when invoke() runs. The
 * sixth argument is always true; every other value is forwarded exactly as given to the
 * constructor.
 */
public final class SpecifierConnectTask implements kotlin.jvm.functions.Function0 {

    public final MainActivity activity;

    public final String ssid;

    public final String password;

    public final String host;

    public final int port;

    public final long timeoutMs;

    public final Network network;

    public final long startedAt;

    public final io.flutter.plugin.common.MethodChannel.Result result;

    public SpecifierConnectTask(MainActivity activity, String ssid, String password, String host, int port, long timeoutMs, Network network, long startedAt, io.flutter.plugin.common.MethodChannel.Result result) {
        this.activity = activity;
        this.ssid = ssid;
        this.password = password;
        this.host = host;
        this.port = port;
        this.timeoutMs = timeoutMs;
        this.network = network;
        this.startedAt = startedAt;
        this.result = result;
    }

    @Override
    public final Object invoke() {
        this.activity.requestSpecifierConnection(this.ssid, this.password, this.host, this.port, this.timeoutMs, true, this.network, this.startedAt, this.result);
        return kotlin.Unit.INSTANCE;
    }
}
