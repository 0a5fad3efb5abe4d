/*
 * Drives the barcode scanner end to end through its method and event channels under Robolectric
 * with native graphics, so real bitmaps are encoded and decoded. Each test gets a fresh Host and
 * starts the scanner with a settings map. It then feeds a0.o2_2 objects built from a
 * ScannerExample frame and a number, and reads the events that feeding or settling returns. Later
 * tests cover replies to start, analyzeImage and stop, failure codes, torch and zoom events, and
 * orientation events.
 */
package app.channel;

import static examples.ScannerExample.frame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Size;
import android.view.Surface;

import app.webview.callbacks.MultiCallback;

import com.iiwey.dashcam.Console;

import examples.ScannerExample;
import examples.ScannerExample.Host;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDisplay;

import io.flutter.plugin.common.MethodChannel;

/** The scanner's jobs through its channels, with the device's camera fed QR codes drawn with ZXing. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScannerJobsTest {
    /**
     * Recreated before every test so no scanner state carries over between tests.
     */
    private Host host;

    @Before
    public void setUp() {
        host = new Host();
    }

    /**
     * Fails the test unless start replies with success, and settles the host once before any frame
     * is fed.
     */
    private void start(Map<String, Object> arguments) throws Exception {
        assertEquals("success", host.call("start", arguments).status);
        host.settle();
    }

    /**
     * Fails with the whole event list as the message unless exactly one event came, then returns
     * that event as a map.
     */
    private static Map<?, ?> only(List<Object> events) {
        assertEquals(events.toString(), 1, events.size());
        return (Map<?, ?>) events.get(0);
    }

    /**
     * Joins the rawValue of each code in the event's data list with single spaces, so two codes
     * read "one two"; trim drops the trailing space.
     */
    private static String values(Map<?, ?> event) {
        StringBuilder values = new StringBuilder();
        for (Object code : (List<?>) event.get("data")) {
            values.append(((Map<?, ?>) code).get("rawValue")).append(' ');
        }
        return values.toString().trim();
    }

    @Test
    public void framesWithCodesBecomeBarcodeEvents() throws Exception {
        // Starts with speed 2; compare the speed 0 test below, where a repeated set of codes is
        // dropped.
        start(Map.of("speed", 2));
        Map<?, ?> event = only(host.feed(new a0.o2_2(frame("hello"), 90)));
        assertEquals("barcode", event.get("name"));
        Map<?, ?> code = (Map<?, ?>) ((List<?>) event.get("data")).get(0);
        assertEquals("hello", code.get("rawValue"));
        assertEquals(Barcodes.QR_CODE, code.get("format"));
        assertEquals(4, ((List<?>) code.get("corners")).size());
        // With 90 given, width and height come out as 480 and 640, swapped against the 0 case in
        // the unrotated test. Without returnImage the bytes are null, which shows as NONE.
        assertEquals(Map.of("bytes", Barcodes.NONE, "width", 480.0, "height", 640.0), Barcodes.image(event));
        assertEquals("one two", values(only(host.feed(new a0.o2_2(frame("one", "two"), 90)))));
        // A frame with no codes yields no event, and its closed flag shows that it was still
        // closed after analysis.
        a0.o2_2 blank = new a0.o2_2(frame(), 90);
        assertTrue(host.feed(blank).isEmpty());
        assertTrue(blank.closed);
    }

    @Test
    public void noDuplicatesDropsTheSameCodesAgain() throws Exception {
        // With speed 0, a set of codes equal to the last one reported is dropped.
        start(Map.of("speed", 0));
        assertEquals("one two", values(only(host.feed(new a0.o2_2(frame("one", "two"), 90)))));
        // The same two codes in the other order count as a repeat, so order within a frame does
        // not matter.
        assertTrue(host.feed(new a0.o2_2(frame("two", "one"), 90)).isEmpty());
        // An empty frame gives no event and does not reset the last codes: the following one-two
        // frame is still dropped.
        assertTrue(host.feed(new a0.o2_2(frame(), 90)).isEmpty());
        assertTrue(host.feed(new a0.o2_2(frame("one", "two"), 90)).isEmpty());
        // A different set, just "one", is reported again.
        assertEquals("one", values(only(host.feed(new a0.o2_2(frame("one"), 90)))));
    }

    @Test
    public void scanWindowDropsCodesWithACornerOutsideAndReturnsTheImage() throws Exception {
        // With this window only code "one" survives, so code "two" has a corner outside it.
        // returnImage makes the event carry encoded image bytes.
        start(Map.of("speed", 2, "returnImage", true, "scanWindow", List.of(0.0, 0.0, 1.0, 0.5)));
        Map<?, ?> event = only(host.feed(new a0.o2_2(frame("one", "two"), 90)));
        assertEquals("one", values(event));
        // The bytes decode back to a bitmap 480 wide and 640 high, matching the width and height
        // of the rotated case.
        byte[] bytes = (byte[]) ((Map<?, ?>) event.get("image")).get("bytes");
        Bitmap image = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        assertEquals(480, image.getWidth());
        assertEquals(640, image.getHeight());
        // A NaN edge is set straight on the controller's scanWindow; with it, no code is reported
        // for the next frame.
        host.scanner.controller.scanWindow = Arrays.asList(0.0, Double.NaN, 1.0, 1.0);
        assertTrue(host.feed(new a0.o2_2(frame("three"), 90)).isEmpty());
    }

    @Test
    public void anUnrotatedCameraKeepsWidthAndHeight() throws Exception {
        // Added to w0.b_2.DEVICE before start so that the start with facing 0 uses it; the frame
        // is then fed through it with 0 instead of 90.
        w0.b_2 front = new w0.b_2(0, 0, new Size(640, 480), 4.0f);
        w0.b_2.DEVICE.add(front);
        start(Map.of("facing", 0));
        front.feed(new a0.o2_2(frame("front"), 0));
        // With 0 the width and height stay 640 and 480, unlike the 90 case above.
        assertEquals(Map.of("bytes", Barcodes.NONE, "width", 640.0, "height", 480.0), Barcodes.image(only(host.settle())));
    }

    @Test
    public void torchAndZoomChangesBecomeEvents() throws Exception {
        start(Map.of());
        ((g0.k1_2) host.camera.b()).torchState.setValue(1);
        // Setting the torch state value to 1 yields exactly one torchState event carrying 1.
        assertEquals(Map.of("name", "torchState", "data", 1), only(host.settle()));
        g0.b_2 control = (g0.b_2) host.camera.a();
        // Each zoom ratio is paired with the linear value its event must carry, checked to 1e-6.
        // The pairs fit linear = (1 - 1/ratio) / (1 - 1/4): ratio 2 gives 0.5 / 0.75 = 2/3, ratio
        // 4 gives 1 and ratio 1 gives 0.
        float[] ratios = {4.0f, 1.0f, 2.0f};
        double[] linear = {1.0, 0.0, 2.0 / 3};
        for (int i = 0; i < ratios.length; i++) {
            control.l(ratios[i]);
            Map<?, ?> event = only(host.settle());
            assertEquals("zoomScaleState", event.get("name"));
            assertEquals(linear[i], (Double) event.get("data"), 1e-6);
        }
    }

    @Test
    public void startAnalyzeAndStopReply() throws Exception {
        // A first start replies with the texture, size, orientation, torch and camera details, and
        // the test checks its string form in full.
        Console.Reply reply = host.call("start", Map.of());
        assertEquals("{\"textureId\":0,\"size\":{\"width\":640,\"height\":480},\"naturalDeviceOrientation\":\"portrait\","
                + "\"handlesCropAndRotation\":false,\"sensorOrientation\":90,\"currentTorchState\":0,\"numberOfCameras\":1,"
                + "\"cameraDirection\":1}", reply.toString());
        // A second start while the scanner runs is refused with the already-started code.
        assertEquals("error MOBILE_SCANNER_ALREADY_STARTED_ERROR: The scanner was already started.", host.call("start", Map.of()).toString());
        // analyzeImage reads an image file written to the cache directory and returns the barcode
        // event as the reply value.
        String path = ScannerExample.file(frame("file", "image"), host.activity.getCacheDir()).getPath();
        Map<?, ?> analyzed = (Map<?, ?>) host.call("analyzeImage", Map.of("filePath", path)).value;
        assertEquals("barcode", analyzed.get("name"));
        assertEquals("file image", values(analyzed));
        // A file that holds text instead of an image fails with the barcode error code.
        String text = ScannerExample.text(host.activity.getCacheDir()).getPath();
        assertEquals("MOBILE_SCANNER_BARCODE_ERROR", host.call("analyzeImage", Map.of("filePath", text)).code);
        host.settle();
        // Recycling the bitmap after wrapping it makes analysis fail, and the failure comes back
        // from feed as one error entry carrying the bitmap's message.
        Bitmap gone = frame("gone");
        a0.o2_2 broken = new a0.o2_2(gone, 90);
        gone.recycle();
        assertEquals(List.of("error MOBILE_SCANNER_BARCODE_ERROR: Can't call getPixels() on a recycled bitmap"), host.feed(broken));
        // setZoom returns true while the scanner runs and false after stop, whose reply prints as
        // null.
        assertTrue(new MultiCallback(host.scanner, 0).setZoom(2.0f));
        assertEquals("null", host.call("stop", null).toString());
        assertFalse(new MultiCallback(host.scanner, 0).setZoom(2.0f));
    }

    @Test
    public void startFailuresReplyTheScannerCodes() throws Exception {
        // Marking the camera as in use makes start fail with the camera error; clearing DEVICE
        // afterwards gives the no-camera error.
        host.camera.inUse = true;
        assertEquals("MOBILE_SCANNER_CAMERA_ERROR", host.call("start", Map.of()).code);
        w0.b_2.DEVICE.clear();
        assertEquals("MOBILE_SCANNER_NO_CAMERA_ERROR", host.call("start", Map.of()).code);
        // ResultDispatcher with kind 1 is handed an IllegalStateException directly. The reply is
        // awaited for up to 1000 ms and carries the generic error code.
        Console.Reply reply = new Console.Reply("start");
        new ResultDispatcher(reply, 1).invoke(new IllegalStateException());
        Console.await(List.of(reply), 1000);
        assertEquals("MOBILE_SCANNER_GENERIC_ERROR", reply.code);
    }

    @Test
    public void displayRotationsBecomeOrientationEventsWhileListening() throws Exception {
        // While listening, each display rotation change becomes one orientation event. Repeating
        // ROTATION_90 gives none, which the null entry in expected stands for.
        host.listen(Host.ORIENTATION, "listen");
        int[] rotations = {Surface.ROTATION_90, Surface.ROTATION_90, Surface.ROTATION_180, Surface.ROTATION_270, Surface.ROTATION_0};
        String[] expected = {"landscapeLeft", null, "portraitDown", "landscapeRight", "portraitUp"};
        for (int i = 0; i < rotations.length; i++) {
            shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(rotations[i]);
            assertEquals(expected[i] == null ? List.of() : List.of("DeviceOrientation." + expected[i]), host.settle());
        }
        // After cancel, a rotation change yields no events.
        host.listen(Host.ORIENTATION, "cancel");
        shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_90);
        assertTrue(host.settle().isEmpty());
    }

    /** What the checks compare barcode events with. */
    private static final class Barcodes {
        /**
         * The format value the events are expected to carry for QR codes.
         */
        static final int QR_CODE = 256;
        static final String NONE = "none";

        /**
         * Replaces the bytes with NONE or the word "bytes" so that maps compare equal whatever the
         * content is, and keeps width and height as sent.
         */
        static Map<?, ?> image(Map<?, ?> event) {
            Map<?, ?> image = (Map<?, ?>) event.get("image");
            return Map.of("bytes", image.get("bytes") == null ? NONE : "bytes", "width", image.get("width"), "height", image.get("height"));
        }
    }
}
