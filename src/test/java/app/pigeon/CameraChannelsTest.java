/*
 * Sends one message per camera API through a DartExecutor after that API's setup call, and checks
 * the reply list and what Host recorded in asked or instances. A reply is a list holding the
 * value, or an error list of class name, message and details. The last tests check that every
 * channel is cleared, the AutoZoomOptions builder rules and AutoZoomFailureHandler's logging.
 */
package app.pigeon;

import static examples.CameraExample.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Log;
import examples.CameraExample;
import examples.CameraExample.Host;
import io.flutter.embedding.engine.dart.DartExecutor;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import z7.Direction;
import z7.Level;

/** The camera bridge's 13 APIs, each through its setup and a message on one of its channels; then the rules. */
@RunWith(RobolectricTestRunner.class)
public class CameraChannelsTest {
    /**
     * Each test gets a fresh executor and host, since JUnit makes a new instance for each test
     * method.
     */
    private final DartExecutor dart = new DartExecutor();
    private final Host host = new Host();

    /**
     * Checks the newest entry of host.asked, which records the last API call with its arguments.
     */
    private void assertAsked(String call) {
        assertEquals(call, host.asked.get(host.asked.size() - 1));
    }

    @Test
    public void previewRegistersWhatDartCreates() throws Exception {
        PreviewChannelSetup.setUp(dart, CameraExample.preview(host));
        // The identifier 5 comes first, then the resolution selector null and rotation 1. The
        // reply is a list holding null, and the new preview is stored under 5L.
        assertEquals(Arrays.asList((Object) null), call(dart, "Preview.pigeon_defaultConstructor", 5, null, 1));
        assertAsked("pigeon_defaultConstructor[null, 1]");
        assertEquals("preview", host.instances.get(5L));
    }

    @Test
    public void cameraSelectorFilters() throws Exception {
        CameraSelectorMessages.setUpCameraSelector(dart, CameraExample.proxy(host));
        // filter keeps only ci2 of the two infos, wrapped in the reply list.
        assertEquals(List.of(List.of("ci2")), call(dart, "CameraSelector.filter", "sel", List.of("ci1", "ci2")));
    }

    @Test
    public void cameraControlAnswersWhenTheFutureCompletes() throws Exception {
        CameraControlMessages.setUpCameraControl(dart, CameraExample.proxy(host));
        // This call answers at once with the index as a long.
        assertEquals(List.of(2L), call(dart, "CameraControl.setExposureCompensationIndex", "cc", 2));
        // The future is completed on another thread, so call waits and the reply carries "done".
        host.later = new CompletableFuture<>();
        new Thread(() -> host.later.complete("done")).start();
        assertEquals(List.of("done"), call(dart, "CameraControl.startFocusAndMetering", "cc", "action"));
        host.later = new CompletableFuture<>();
        // A future completed exceptionally replies with the exception's simple class name and its
        // toString as the first two entries.
        host.later.completeExceptionally(new IllegalArgumentException("no camera"));
        List<?> error = (List<?>) call(dart, "CameraControl.enableTorch", "cc", true);
        assertEquals(Arrays.asList("IllegalArgumentException", "java.lang.IllegalArgumentException: no camera"),
                error.subList(0, 2));
    }

    @Test
    public void deviceOrientationGivesTheUiOrientation() throws Exception {
        DeviceOrientationMessages.setUpDeviceOrientation(dart, CameraExample.proxy(host));
        assertEquals(List.of("PORTRAIT_UP"), call(dart, "DeviceOrientationManager.getUiOrientation", "dom"));
    }

    @Test
    public void recorderPreparesARecording() throws Exception {
        RecorderChannelSetup.register(dart, CameraExample.recorder(host));
        assertEquals(List.of("pending"), call(dart, "Recorder.prepareRecording", "rec", "x.mp4"));
        assertAsked("prepareRecording[rec, x.mp4]");
    }

    @Test
    public void pendingRecordingStarts() throws Exception {
        PendingRecordingChannelSetup.setUp(dart, CameraExample.pendingRecording(host));
        assertEquals(List.of("recording"), call(dart, "PendingRecording.start", "pr", "listener"));
    }

    @Test
    public void recordingStops() throws Exception {
        RecordingChannelSetup.register(dart, CameraExample.recorder(host));
        assertEquals(Arrays.asList((Object) null), call(dart, "Recording.stop", "r"));
        assertAsked("stop[r]");
    }

    @Test
    public void aspectRatioStrategySendsItsEnums() throws Exception {
        AspectRatioStrategyPigeon.setUpAspectRatioStrategy(dart, CameraExample.pigeonApi(host));
        // z7 enum values pass through the codec: FRONT and LOW reach the api, and Level.HIGH comes
        // back from getFallbackRule.
        call(dart, "AspectRatioStrategy.pigeon_defaultConstructor", 7, Direction.FRONT, Level.LOW);
        assertAsked("pigeon_defaultConstructor[FRONT, LOW]");
        assertEquals(List.of(Level.HIGH), call(dart, "AspectRatioStrategy.getFallbackRule", "ars"));
    }

    @Test
    public void focusMeteringBuilderAddsAPointWithMode() throws Exception {
        FocusMeteringActionBuilderApi.setUp(dart, CameraExample.delegate(host));
        // The point and the mode 2 reach addPointWithMode after the builder, in the order sent.
        call(dart, "FocusMeteringActionBuilder.addPointWithMode", "b", "pt", 2);
        assertAsked("addPointWithMode[b, pt, 2]");
    }

    @Test
    public void imageAnalysisSetsTheRotation() throws Exception {
        ImageAnalysisApi.setUp(dart, CameraExample.delegate(host));
        // Rotation 3 sent as a number reaches setTargetRotation as 3.
        call(dart, "ImageAnalysis.setTargetRotation", "ia", 3);
        assertAsked("setTargetRotation[ia, 3]");
    }

    @Test
    public void videoCaptureIsMadeWithItsOutput() throws Exception {
        VideoCaptureChannels.setUp(dart, CameraExample.services(host));
        // The identifier 4 comes first; the capture made with output "recorder" is stored under
        // 4L.
        call(dart, "VideoCapture.withOutput", 4, "recorder");
        assertEquals("videoCapture", host.instances.get(4L));
    }

    @Test
    public void systemServicesGiveATempFilePath() throws Exception {
        SystemServicesChannels.setUp(dart, CameraExample.services(host));
        // For prefix REC and suffix .mp4 the host answers /cache/REC123.mp4, wrapped in the reply
        // list.
        assertEquals(List.of("/cache/REC123.mp4"), call(dart, "SystemServicesManager.getTempFilePath", "ssm", "REC", ".mp4"));
    }

    @Test
    public void camera2CameraInfoGivesACharacteristic() throws Exception {
        Camera2CameraInfoPigeon.setUpCamera2CameraInfo(dart, CameraExample.pigeonApi(host));
        // The characteristic comes back as the long 90.
        assertEquals(List.of(90L), call(dart, "Camera2CameraInfo.getCameraCharacteristic", "c2", "key"));
    }

    @Test
    public void errorsAndClearing() throws Exception {
        CameraExample.setUpAll(dart, host);
        // While failure is set, a call fails with it. The error list holds the class name and
        // toString, and its details start with "Cause: null, Stacktrace:" followed by the
        // exception.
        host.failure = new IllegalStateException("boom");
        List<?> error = (List<?>) call(dart, "Recorder.getAspectRatio", "rec");
        assertEquals(Arrays.asList("IllegalStateException", "java.lang.IllegalStateException: boom"), error.subList(0, 2));
        assertTrue(((String) error.get(2)).startsWith("Cause: null, Stacktrace: java.lang.IllegalStateException: boom"));
        host.failure = null;
        // Setting up with null clears every channel, so each message in MESSAGES then gets a null
        // reply.
        CameraExample.setUpAll(dart, null);
        for (Object[] message : CameraExample.MESSAGES) {
            assertNull(call(dart, (String) message[0], "x"));
        }
    }

    @Test
    public void autoZoomOptionsDefaultsAndRequiredProperties() {
        // A builder with defaults builds options equal, in value and in hash, to those made from
        // the given constructor arguments.
        AutoZoomOptions built = AutoZoomOptions.newDefaultBuilder().build();
        AutoZoomOptions given = new AutoZoomOptions(5, .25f, .8f, true, .5f, .8f, 1500, 3000, true, .1f, .05f);
        assertEquals(given, built);
        assertEquals(given.hashCode(), built.hashCode());
        // DEFAULT has useConfidenceScore false and is not equal to the options built from the
        // defaults.
        assertFalse(AutoZoomOptions.DEFAULT.useConfidenceScore);
        assertFalse(AutoZoomOptions.DEFAULT.equals(built));
        AutoZoomOptionsBuilder builder = AutoZoomOptions.newDefaultBuilder();
        // Clearing bits 0x801 (bits 0 and 11) of setMask marks two properties as unset, so build
        // throws IllegalStateException naming recentFramesToCheck and zoomOutThreshold.
        builder.setMask &= ~0x801;
        try {
            builder.build();
            throw new AssertionError("built without all properties");
        } catch (IllegalStateException e) {
            assertEquals("Missing required properties: recentFramesToCheck zoomOutThreshold", e.getMessage());
        }
    }

    @Test
    public void zoomFailureLogsAndClearsBusy() {
        // At ERROR level the failure is not logged but busy is still cleared. At WARN it logs
        // "Unable to set zoom to 2.0", where 2.0 is the handler's last argument.
        ShadowLog.setLoggable("AutoZoom", Log.ERROR);
        ZoomController controller = new ZoomController();
        controller.busy.set(true);
        new AutoZoomFailureHandler(controller, new ZoomState(1f), 1f, ratio -> true, 2f).onError(new RuntimeException());
        assertFalse(controller.busy.get());
        assertTrue(ShadowLog.getLogsForTag("AutoZoom").isEmpty());
        ShadowLog.setLoggable("AutoZoom", Log.WARN);
        new AutoZoomFailureHandler(controller, new ZoomState(1f), 1f, ratio -> true, 2f).onError(new RuntimeException());
        assertEquals("Unable to set zoom to 2.0", ShadowLog.getLogsForTag("AutoZoom").get(0).msg);
    }
}
