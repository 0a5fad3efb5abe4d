/*
 * Owns the scanner's method channel and event channel and routes each call to the
 * ScannerController it builds. start and analyzeImage hand their replies to callback objects and
 * do not answer on the spot, while stop answers at once.
 */
package app.channel;

import android.app.Activity;
import android.net.Uri;

import io.flutter.plugin.common.MethodChannel;
import io.flutter.view.TextureRegistry;

import java.io.File;
import java.io.IOException;
import java.util.List;

import events.CookieHost;
import io.flutter.plugin.common.MethodChannel;

/** The scanner's method-call handler: start, analyzeImage and stop; the scanner's events go out on channel. */
public final class ZoomHandler implements io.flutter.plugin.common.MethodChannel.MethodCallHandler {
    public static final String METHODS = "scanner/method";
    public static final String EVENTS = "scanner/event";
    public final CookieHost channel;
    /** The pending analyzeImage reply. */
    public MethodChannel.Result pendingAnalyzeResult;
    public final ScannerController controller;

    /**
     * The event channel and controller are set before the handler is registered, so an incoming
     * call never finds either of them unset.
     */
    public ZoomHandler(Activity activity, io.flutter.plugin.common.BinaryMessenger messenger, TextureRegistry textures) {
        channel = new CookieHost(messenger, EVENTS);
        controller = new ScannerController(activity, textures, this);
        new MethodChannel(messenger, METHODS).setMethodCallHandler(this);
    }

    @Override
    public final void onMethodCall(io.flutter.plugin.common.MethodCall call, MethodChannel.Result result) {
        switch (call.method) {
            case "start":
                Number speed = (Number) call.argument("speed");
                Number facing = (Number) call.argument("facing");
                // With no speed, NORMAL is used; otherwise speed indexes DetectionSpeed.values(),
                // so 1 picks the second constant. With no facing, 1 is used. returnImage is true
                // only for a Boolean true, so a missing value gives false.
                controller.start(speed == null ? g7.DetectionSpeed.NORMAL : g7.DetectionSpeed.values()[speed.intValue()], facing == null ? 1 : facing.intValue(), formats(call), Boolean.TRUE.equals(call.argument("returnImage")), (List) call.argument("scanWindow"), new ResultDispatcher(result, 0), new ResultDispatcher(result, 1));
                break;
            case "analyzeImage":
                // The reply is stored and not answered here, because the scan finishes after this
                // call returns.
                pendingAnalyzeResult = result;
                try {
                    controller.analyzeImage(Uri.fromFile(new File((String) call.argument("filePath"))), formats(call), new StateEventSender(this, 1), new StateEventSender(this, 0));
                } catch (IOException e) {
                    // An image file that cannot be opened is reported through the same kind-0
                    // sender that the scan passes its failures to.
                    new StateEventSender(this, 0).invoke(e.toString());
                }
                break;
            case "stop":
                controller.stop();
                // This answers null even when nothing was running, since stop returns early
                // without a bound camera.
                result.success(null);
                break;
            default:
                result.notImplemented();
                break;
        }
    }

    /** The Barcode.FORMAT_* values asked for, as one mask; none means all. */
    private static int formats(io.flutter.plugin.common.MethodCall call) {
        int mask = 0;
        List formats = (List) call.argument("formats");
        if (formats != null) {
            for (Object format : formats) {
                // Each entry is ORed into the mask, so [1, 256] gives 257; a missing or empty list
                // leaves 0, and an entry that is not a Number throws ClassCastException.
                mask |= ((Number) format).intValue();
            }
        }
        return mask;
    }
}
