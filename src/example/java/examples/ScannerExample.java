/*
 * Runs the scanner end to end inside one Robolectric test and prints each step's reply and events.
 * Host builds the activity, a messenger, the scanner on it and one registered camera, and plays
 * Dart's side: call sends a method call and waits for its reply, and listen installs a handler
 * that records decoded event envelopes. feed hands a frame to the camera, and settle pumps the
 * main looper until events arrive, then hands them over and clears the list. frame draws QR codes
 * with ZXing into a bitmap, and file and text write image and non-image files for analyzeImage.
 */
package examples;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.util.Size;
import android.view.Display;
import android.view.Surface;

import app.channel.DeviceOrientationHandler;
import app.channel.ZoomHandler;
import app.webview.callbacks.MultiCallback;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.iiwey.dashcam.Console;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.renderer.FlutterRenderer;
import io.flutter.plugin.common.StandardMethodCodec;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDisplay;

import io.flutter.plugin.common.MethodCall;

/**
 * The scanner's jobs, with the host's part done here: a back camera (rotated 90) fed frames holding QR codes drawn
 * with ZXing, the scanner's channels on an in-process messenger, and Dart's listener printing each event.
 */
public final class ScannerExample {
    /**
     * Runs Session through JUnit, prints each failure's trace, and exits 0 only on success.
     */
    public static void main(String[] args) {
        org.junit.runner.Result result = new JUnitCore().run(Session.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The host: the scanner on a messenger, one camera on the device, and Dart's side of the channels. */
    public static final class Host {
        public static final String ORIENTATION = "scanner/deviceOrientation";
        /**
         * setup() takes the activity through its creation lifecycle, so it is ready before the
         * scanner is built on it.
         */
        public final Activity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        public final DartExecutor messenger = new DartExecutor();
        public final ZoomHandler scanner;
        public final w0.b_2 camera = new w0.b_2(1, 90, new Size(640, 480), 4.0f);
        /** What Dart got on each event channel it listens to, errors as "error CODE: message". */
        public final List<Object> events = new ArrayList<>();

        public Host() {
            // DEVICE is static and outlives a Host, so it is emptied before this camera is added;
            // the scanner is created only after the list holds it.
            w0.b_2.DEVICE.clear();
            w0.b_2.DEVICE.add(camera);
            scanner = new ZoomHandler(activity, messenger, new FlutterRenderer());
            // The orientation channel is set up here but has no Dart listener until the test calls
            // listen on ORIENTATION.
            new io.flutter.plugin.common.EventChannel(messenger, ORIENTATION).setStreamHandler(new DeviceOrientationHandler(activity));
            // Listening on the scanner's event channel at once means events from the first start
            // are recorded.
            listen(ZoomHandler.EVENTS, "listen");
        }

        /** Dart's listen or cancel on an event channel. */
        public void listen(String channel, String method) {
            StandardMethodCodec codec = StandardMethodCodec.INSTANCE;
            // Each call replaces the Dart handler for the channel, so the latest listen decides
            // where its events go; a decode that throws IllegalStateException is recorded as a
            // string and does not stop the handler.
            messenger.setDartMessageHandler(channel, (message, reply) -> {
                try {
                    events.add(codec.decodeEnvelope(message));
                } catch (IllegalStateException e) {
                    events.add("error " + e.getMessage());
                }
            });
            // The reply to listen or cancel is ignored; only the events the handler gets are kept.
            messenger.sendFromDart(channel, codec.encodeMethodCall(new MethodCall(method, null)), reply -> { });
        }

        public Console.Reply call(String method, Object arguments) throws InterruptedException {
            // The reply object is both the callback and the result, so the caller reads its status
            // or value; Console.await is given a limit of 2000 before returning.
            Console.Reply reply = new Console.Reply(method);
            messenger.sendFromDart(ZoomHandler.METHODS, new MethodCall(method, arguments), reply);
            Console.await(List.of(reply), 2000);
            return reply;
        }

        /** The device's frame; returns the events it yielded, once the scanner and the main looper are done. */
        public List<Object> feed(a0.o2_2 frame) throws InterruptedException {
            // Clearing first leaves only this frame's events in the result.
            events.clear();
            camera.feed(frame);
            return settle();
        }

        /** Runs the main looper until the background work is done (or a second has passed), then takes the events. */
        public List<Object> settle() throws InterruptedException {
            // At most 100 rounds, each moving the main looper on 10 ms and sleeping 10 ms of real
            // time for background threads, so an empty wait lasts about one second. Once an event
            // shows up, a further 20 ms sleep and a full idle let events posted just after it join
            // the same batch.
            for (int i = 0; i < 100; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                Thread.sleep(10);
                if (!events.isEmpty()) {
                    Thread.sleep(20);
                    shadowOf(Looper.getMainLooper()).idle();
                    break;
                }
            }
            // A copy is returned and the list cleared, so the next call starts empty.
            List<Object> taken = new ArrayList<>(events);
            events.clear();
            return taken;
        }
    }

    /** The app's activity; its display is the default one (Robolectric ties no display to an activity). */
    public static final class HostActivity extends Activity {
        @Override
        public Display getDisplay() {
            return ShadowDisplay.getDefaultDisplay();
        }
    }

    /** A 640x480 white frame with a QR code of each text, side by side, each 200 pixels wide, from x = 20 on. */
    public static Bitmap frame(String... texts) throws Exception {
        // The frame is fixed at 640x480 and codes go at x = 20 + 300i, rows 140 to 339, so only
        // two texts fit: i = 0 covers x 20 to 219, i = 1 covers 320 to 519, and a third would
        // start at 620 and run past the edge.
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        for (int i = 0; i < texts.length; i++) {
            BitMatrix matrix = new QRCodeWriter().encode(texts[i], BarcodeFormat.QR_CODE, 200, 200);
            for (int y = 0; y < 200; y++) {
                for (int x = 0; x < 200; x++) {
                    // Set bits of the 200x200 matrix become black pixels, unset ones white.
                    bitmap.setPixel(20 + 300 * i + x, 140 + y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
        }
        return bitmap;
    }

    /** The frame as a PNG file. */
    public static File file(Bitmap bitmap, File directory) throws Exception {
        File file = new File(directory, "codes.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect and the pixels are kept exactly
            // for analyzeImage to decode.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** A file that holds no image. */
    public static File text(File directory) throws Exception {
        File file = new File(directory, "notes.txt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The content is plain text, so the file holds no image for analyzeImage to read.
            out.write("no image".getBytes());
        }
        return file;
    }

    /**
     * NATIVE graphics gives Bitmap real pixel data, which setPixel, compress and decoding the QR
     * frames need.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static final class Session {
        @Test
        public void run() throws Exception {
            Host host = new Host();
            // start with speed 0 and facing 1 is answered through call; its state events are
            // collected by the settle that follows.
            System.out.println("start -> " + host.call("start", Map.of("speed", 0, "facing", 1)));
            System.out.println("events at start -> " + host.settle());
            System.out.println("frame [hello] -> " + summary(host.feed(new a0.o2_2(frame("hello"), 90))));
            // Feeding the same frame twice shows what the scanner yields for a repeat, printed
            // unsummarised.
            System.out.println("same frame again (NO_DUPLICATES) -> " + host.feed(new a0.o2_2(frame("hello"), 90)));
            System.out.println("frame [one, two] -> " + summary(host.feed(new a0.o2_2(frame("one", "two"), 90))));
            // frame() with no texts gives an all-white frame.
            System.out.println("blank frame -> " + host.feed(new a0.o2_2(frame(), 90)));
            // The bitmap is recycled after the frame object is built, so the camera gets a frame
            // whose pixels are gone.
            Bitmap recycled = frame("gone");
            a0.o2_2 broken = new a0.o2_2(recycled, 90);
            recycled.recycle();
            System.out.println("frame whose buffer is gone -> " + host.feed(broken));
            ((g0.k1_2) host.camera.b()).torchState.setValue(1);
            // Only settle, no feed, since the torch change comes from the camera side, not a
            // frame.
            System.out.println("torch on -> " + host.settle());
            // setZoom is called through a new MultiCallback on the scanner; settle then collects
            // any event it caused.
            System.out.println("setZoom(2) -> " + new MultiCallback(host.scanner, 0).setZoom(2.0f) + ", events " + host.settle());
            System.out.println("start again -> " + host.call("start", Map.of()));
            File codes = file(frame("file", "image"), host.activity.getCacheDir());
            // analyzeImage's reply value is wrapped in a list so summary can treat it like one
            // event.
            System.out.println("analyzeImage -> " + summary(List.of(host.call("analyzeImage", Map.of("filePath", codes.getPath())).value)));
            System.out.println("analyzeImage of a text file -> " + host.call("analyzeImage", Map.of("filePath", text(host.activity.getCacheDir()).getPath())));
            // setZoom is tried again after stop to print what it returns once the scanner is
            // stopped.
            System.out.println("stop -> " + host.call("stop", null) + ", setZoom now -> " + new MultiCallback(host.scanner, 0).setZoom(2.0f));
            // The scan window is four fractions; with returnImage true, the next frame's summary
            // also shows the image size and, if present, its byte count.
            System.out.println("start with a scan window (top half) and return-image -> " + host.call("start", Map.of("speed", 2, "returnImage", true, "scanWindow", List.of(0.0, 0.0, 1.0, 0.5))).status + ", " + host.settle().size() + " state events");
            System.out.println("frame [one, two] -> " + summary(host.feed(new a0.o2_2(frame("one", "two"), 90))));
            host.call("stop", null);
            // Emptying DEVICE makes the next start run with no camera registered.
            w0.b_2.DEVICE.clear();
            System.out.println("start with no camera -> " + host.call("start", Map.of()));
            host.listen(Host.ORIENTATION, "listen");
            // ROTATION_90 is set twice in a row, so the second print shows what an unchanged
            // rotation yields.
            for (int rotation : new int[] {Surface.ROTATION_90, Surface.ROTATION_90, Surface.ROTATION_180, Surface.ROTATION_0}) {
                shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(rotation);
                System.out.println("display rotation " + rotation + " -> " + host.settle());
            }
            // After cancel, the rotation to 270 shows whether any orientation event still reaches
            // Dart.
            host.listen(Host.ORIENTATION, "cancel");
            shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_270);
            System.out.println("display rotation 3 after cancel -> " + host.settle());
        }

        /** The events with each barcode cut to its raw value and corners, and image bytes to their count. */
        private static List<Object> summary(List<Object> events) {
            List<Object> out = new ArrayList<>();
            for (Object event : events) {
                if (!(event instanceof Map)) {
                    out.add(event);
                    continue;
                }
                List<Object> codes = new ArrayList<>();
                // Map events must carry a data list, since it is iterated with no null check; each
                // barcode becomes its raw value and corners.
                for (Object code : (List<?>) ((Map<?, ?>) event).get("data")) {
                    codes.add(((Map<?, ?>) code).get("rawValue") + " " + ((Map<?, ?>) code).get("corners"));
                }
                Map<?, ?> image = (Map<?, ?>) ((Map<?, ?>) event).get("image");
                // The image part appears only when the event has an image map, and the byte count
                // only when bytes is present: an event with code hello and a 640x480 image of 1000
                // bytes reads as its name, [hello corners], bytes 1000 image 640x480.
                out.add(((Map<?, ?>) event).get("name") + " " + codes + (image == null ? "" : (image.get("bytes") == null ? "" : " bytes " + ((byte[]) image.get("bytes")).length) + " image " + image.get("width") + "x" + image.get("height")));
            }
            return out;
        }
    }
}
