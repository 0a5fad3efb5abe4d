/*
 * Runs a Robolectric test through JUnitCore. The test registers Host-backed api objects on every
 * camera channel of a FlutterEngine's DartExecutor. It then sends each entry of MESSAGES through
 * call as an encoded argument list, and prints the decoded reply beside the last entry Host
 * recorded in asked. Host is the shared state: every api method logs its name and arguments there,
 * returns a fixed answer, and throws Host.failure when that is set, which the test uses to get an
 * error reply. Calling setUpAll with null then clears the channels before one last call. The test
 * ends by checking AutoZoomOptions builder equality and an incomplete build, the zoom failure
 * handler's log, parsed config copies, and the ModelType values.
 */
package examples;

import android.util.Log;
import app.pigeon.AspectRatioStrategyPigeon;
import app.pigeon.AutoZoomFailureHandler;
import app.pigeon.AutoZoomOptions;
import app.pigeon.AutoZoomOptionsBuilder;
import app.pigeon.Camera2CameraInfoPigeon;
import app.pigeon.CameraControlMessages;
import app.pigeon.CameraInfoData;
import app.pigeon.CameraSelectorMessages;
import app.pigeon.DeviceOrientationMessages;
import app.pigeon.FocusMeteringActionBuilderApi;
import app.pigeon.ImageAnalysisApi;
import app.pigeon.ModelType;
import app.pigeon.ParsedCameraConfig;
import app.pigeon.ParsedImageConfig;
import app.pigeon.ParsedLensConfig;
import app.pigeon.PendingRecordingChannelSetup;
import app.pigeon.PreviewChannelSetup;
import app.pigeon.RecorderChannelSetup;
import app.pigeon.RecordingChannelSetup;
import app.pigeon.SystemServicesChannels;
import app.pigeon.VideoCaptureChannels;
import app.pigeon.ZoomController;
import app.pigeon.ZoomState;
import camera.ApiDelegate;
import camera.RecorderApi;
import camerax.PendingRecordingApi;
import camerax.ProxyApi;
import camerax.ProxyApiRegistrar;
import capture.ImageConfigBuilder;
import config.CameraConfigBuilder;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import lens.LensConfigBuilder;
import messaging.Codec;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import pigeon.PigeonApi;
import plugin.PreviewApi;
import unnamed.SerialCodec;
import z7.Direction;
import z7.Level;
import z7.VideoCaptureServicesApi;

/**
 * Does the camera plugin's host part: sets the 13 camera APIs up on the stand-in engine's messenger with small
 * apis that record what they are asked, then plays Dart, sending one encoded message to every channel, a failing
 * call and a cleared channel, and prints each reply. Then the auto-zoom options and failure, the parsed configs and
 * the model types.
 */
public final class CameraExample {
    /**
     * Prefix of every channel name. For example, "Preview.getResolutionInfo" is sent on API +
     * "Preview.getResolutionInfo".
     */
    public static final String API = "dev.flutter.pigeon.camera_android_camerax.";
    /**
     * call uses this one codec to encode and decode, and Host.getCodec hands it to the channel
     * setup, so both sides of each message use the same codec.
     */
    public static final Codec CODEC = new SerialCodec(6);

    private CameraExample() {
    }

    /**
     * Runs Run without an IDE runner, prints each failure's stack trace to stderr, and exits with
     * status 1 on any failure.
     */
    public static void main(String[] args) {
        Result result = new JUnitCore().run(Run.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Sends args on the channel API + name as Dart does and waits for the decoded reply (null: no answer). */
    public static Object call(DartExecutor dart, String name, Object... args) throws Exception {
        // Completed by the reply callback. get waits at most 5 seconds and throws TimeoutException
        // if no reply arrives.
        CompletableFuture<Object> reply = new CompletableFuture<>();
        // All arguments travel as one list, which a channel handler unpacks by position.
        dart.sendFromDart(API + name, CODEC.encodeMessage(new ArrayList<>(Arrays.asList(args))),
                bytes -> reply.complete(CODEC.decodeMessage(bytes)));
        return reply.get(5, TimeUnit.SECONDS);
    }

    /** The registrar and the record of what the apis were asked; failure, when set, is what they throw. */
    public static final class Host implements ProxyApiRegistrar {
        /**
         * TreeMap keeps the printed registry in identifier order.
         */
        public final Map<Long, Object> instances = new TreeMap<>();
        /**
         * Each entry is the method name followed by its argument list, for example
         * "setZoomRatio[cc, 2.5]".
         */
        public final List<String> asked = new ArrayList<>();
        public RuntimeException failure;
        /** When set, what the async methods return instead of a completed future. */
        public CompletableFuture<Object> later;

        @Override
        public Codec getCodec() {
            return CODEC;
        }

        @Override
        public void addDartCreatedInstance(Object instance, long identifier) {
            // Receives the identifier that a constructor message carries as its first argument,
            // such as 1L for Preview.
            instances.put(identifier, instance);
        }

        <T> T on(T answer, String method, Object... args) {
            // Records the call before checking failure, so a failing call still shows up in asked.
            asked.add(method + Arrays.asList(args));
            if (failure != null) {
                throw failure;
            }
            return answer;
        }

        CompletableFuture<?> async(Object value, String method, Object... args) {
            // The result goes through on as well, so async methods are both recorded and subject
            // to failure. When later is set, every async method returns that same pending future.
            return on(later != null ? later : CompletableFuture.completedFuture(value), method, args);
        }
    }

    public static PreviewApi preview(Host h) {
        // Returns fixed answers: 7 for setSurfaceProvider, [1280, 720] for getResolutionInfo, and
        // true for the crop and rotation query.
        return new PreviewApi(h) {
            public Object pigeon_defaultConstructor(Object selector, Long rotation) {
                return h.on("preview", "pigeon_defaultConstructor", selector, rotation);
            }
            public Long setSurfaceProvider(Object p) {
                return h.on(7L, "setSurfaceProvider", p);
            }
            public void releaseSurfaceProvider(Object p) {
                h.on(null, "releaseSurfaceProvider", p);
            }
            public Object getResolutionInfo(Object p) {
                return h.on(Arrays.asList(1280L, 720L), "getResolutionInfo", p);
            }
            public void setTargetRotation(Object p, long rotation) {
                h.on(null, "setTargetRotation", p, rotation);
            }
            public Boolean surfaceProducerHandlesCropAndRotation(Object p) {
                return h.on(true, "surfaceProducerHandlesCropAndRotation", p);
            }
        };
    }

    public static ProxyApi proxy(Host h) {
        // One class covers three channel groups: camera selector, camera control and device
        // orientation. setUpAll creates a new instance for each group, but all of them share h.
        return new ProxyApi(h) {
            public Object cameraSelectorDefaultConstructor(Object lensFacing) {
                return h.on("selector", "cameraSelectorDefaultConstructor", lensFacing);
            }
            public Object defaultBackCamera() {
                return h.on("back", "defaultBackCamera");
            }
            public Object defaultFrontCamera() {
                return h.on("front", "defaultFrontCamera");
            }
            public List filter(Object selector, List infos) {
                // Answers with every info except the first, so ["ci1", "ci2"] gives ["ci2"]. With
                // an empty list, subList(1, 0) throws.
                return h.on(infos.subList(1, infos.size()), "filter", selector, infos);
            }
            public CompletableFuture<?> enableTorch(Object cc, boolean torch) {
                return h.async(null, "enableTorch", cc, torch);
            }
            public CompletableFuture<?> setZoomRatio(Object cc, double ratio) {
                return h.async(null, "setZoomRatio", cc, ratio);
            }
            public CompletableFuture<?> startFocusAndMetering(Object cc, Object action) {
                return h.async("focused", "startFocusAndMetering", cc, action);
            }
            public CompletableFuture<?> cancelFocusAndMetering(Object cc) {
                return h.async(null, "cancelFocusAndMetering", cc);
            }
            public CompletableFuture<?> setExposureCompensationIndex(Object cc, long index) {
                // Completes with the index it was given, so index 2 replies 2.
                return h.async(index, "setExposureCompensationIndex", cc, index);
            }
            public Object deviceOrientationManagerDefaultConstructor() {
                return h.on("orientation", "deviceOrientationManagerDefaultConstructor");
            }
            public void startListeningForDeviceOrientationChange(Object m) {
                h.on(null, "startListeningForDeviceOrientationChange", m);
            }
            public void stopListeningForDeviceOrientationChange(Object m) {
                h.on(null, "stopListeningForDeviceOrientationChange", m);
            }
            public Long getDefaultDisplayRotation(Object m) {
                return h.on(0L, "getDefaultDisplayRotation", m);
            }
            public String getUiOrientation(Object m) {
                return h.on("PORTRAIT_UP", "getUiOrientation", m);
            }
        };
    }

    public static RecorderApi recorder(Host h) {
        // Registered for both the Recorder and the Recording channels. The constructor and getters
        // return fixed values, and close, pause, resume and stop only record.
        return new RecorderApi(h) {
            public Object pigeon_defaultConstructor(Long ratio, Long bitRate, Object quality) {
                return h.on("recorder", "pigeon_defaultConstructor", ratio, bitRate, quality);
            }
            public Long getAspectRatio(Object r) {
                return h.on(1L, "getAspectRatio", r);
            }
            public Long getTargetVideoEncodingBitRate(Object r) {
                return h.on(1000000L, "getTargetVideoEncodingBitRate", r);
            }
            public Object getQualitySelector(Object r) {
                return h.on("quality", "getQualitySelector", r);
            }
            public Object prepareRecording(Object r, String path) {
                return h.on("pending", "prepareRecording", r, path);
            }
            public void close(Object r) {
                h.on(null, "close", r);
            }
            public void pause(Object r) {
                h.on(null, "pause", r);
            }
            public void resume(Object r) {
                h.on(null, "resume", r);
            }
            public void stop(Object r) {
                h.on(null, "stop", r);
            }
        };
    }

    public static PendingRecordingApi pendingRecording(Host h) {
        // Each step returns a new label: "pending2" after audio, "pending3" once persistent, and
        // "recording" after start.
        return new PendingRecordingApi(h) {
            public Object withAudioEnabled(Object p, Boolean muted) {
                return h.on("pending2", "withAudioEnabled", p, muted);
            }
            public Object asPersistentRecording(Object p) {
                return h.on("pending3", "asPersistentRecording", p);
            }
            public Object start(Object p, Object listener) {
                return h.on("recording", "start", p, listener);
            }
        };
    }

    public static PigeonApi pigeonApi(Host h) {
        // Serves both the AspectRatioStrategy and the Camera2CameraInfo channels. The strategy
        // getters answer with enum constants, so those replies pass through the codec as enums.
        return new PigeonApi(h) {
            public Object pigeon_defaultConstructor(Object ratio, Object rule) {
                return h.on("strategy", "pigeon_defaultConstructor", ratio, rule);
            }
            public Object ratio_16_9FallbackAutoStrategy() {
                return h.on("16:9", "ratio_16_9FallbackAutoStrategy");
            }
            public Object ratio_4_3FallbackAutoStrategy() {
                return h.on("4:3", "ratio_4_3FallbackAutoStrategy");
            }
            public Object getFallbackRule(Object s) {
                return h.on(Level.HIGH, "getFallbackRule", s);
            }
            public Object getPreferredAspectRatio(Object s) {
                return h.on(Direction.BACK, "getPreferredAspectRatio", s);
            }
            public Object from(Object info) {
                return h.on("camera2", "from", info);
            }
            public String getCameraId(Object c) {
                return h.on("0", "getCameraId", c);
            }
            public Object getCameraCharacteristic(Object c, Object key) {
                return h.on(90L, "getCameraCharacteristic", c, key);
            }
        };
    }

    public static ApiDelegate delegate(Host h) {
        // Serves both the FocusMeteringActionBuilder and the ImageAnalysis channels. The builder
        // calls that return nothing only record their arguments.
        return new ApiDelegate(h) {
            public Object focusMeteringActionBuilderDefaultConstructor(Object point) {
                return h.on("builder", "focusMeteringActionBuilderDefaultConstructor", point);
            }
            public Object withMode(Object point, Object mode) {
                return h.on("builder2", "withMode", point, mode);
            }
            public void addPoint(Object b, Object point) {
                h.on(null, "addPoint", b, point);
            }
            public void addPointWithMode(Object b, Object point, Object mode) {
                h.on(null, "addPointWithMode", b, point, mode);
            }
            public void disableAutoCancel(Object b) {
                h.on(null, "disableAutoCancel", b);
            }
            public Object build(Object b) {
                return h.on("action", "build", b);
            }
            public Object imageAnalysisDefaultConstructor(Object selector, Long rotation) {
                return h.on("analysis", "imageAnalysisDefaultConstructor", selector, rotation);
            }
            public void setAnalyzer(Object ia, Object analyzer) {
                h.on(null, "setAnalyzer", ia, analyzer);
            }
            public void clearAnalyzer(Object ia) {
                h.on(null, "clearAnalyzer", ia);
            }
            public void setTargetRotation(Object ia, long rotation) {
                h.on(null, "setTargetRotation", ia, rotation);
            }
        };
    }

    public static VideoCaptureServicesApi services(Host h) {
        // Serves both the VideoCapture and the SystemServicesManager channels.
        return new VideoCaptureServicesApi(h) {
            public Object withOutput(Object output) {
                return h.on("videoCapture", "withOutput", output);
            }
            public Object getOutput(Object vc) {
                return h.on("recorder", "getOutput", vc);
            }
            public void setTargetRotation(Object vc, long rotation) {
                h.on(null, "setTargetRotation", vc, rotation);
            }
            public Object systemServicesManagerDefaultConstructor() {
                return h.on("services", "systemServicesManagerDefaultConstructor");
            }
            public CompletableFuture<?> requestCameraPermissions(Object m, boolean audio) {
                return h.async(null, "requestCameraPermissions", m, audio);
            }
            public String getTempFilePath(Object m, String prefix, String suffix) {
                // The path is built from the arguments; for example, "REC" and ".mp4" give
                // "/cache/REC123.mp4".
                return h.on("/cache/" + prefix + "123" + suffix, "getTempFilePath", m, prefix, suffix);
            }
        };
    }

    /** Every API set up on dart with the apis of host. */
    public static void setUpAll(DartExecutor dart, Host h) {
        // With h null, every setup is given a null api, which is how the test clears all channels.
        // Otherwise each setup gets a new api object backed by the same h.
        PreviewChannelSetup.setUp(dart, h == null ? null : preview(h));
        CameraSelectorMessages.setUpCameraSelector(dart, h == null ? null : proxy(h));
        CameraControlMessages.setUpCameraControl(dart, h == null ? null : proxy(h));
        DeviceOrientationMessages.setUpDeviceOrientation(dart, h == null ? null : proxy(h));
        RecorderChannelSetup.register(dart, h == null ? null : recorder(h));
        PendingRecordingChannelSetup.setUp(dart, h == null ? null : pendingRecording(h));
        RecordingChannelSetup.register(dart, h == null ? null : recorder(h));
        AspectRatioStrategyPigeon.setUpAspectRatioStrategy(dart, h == null ? null : pigeonApi(h));
        FocusMeteringActionBuilderApi.setUp(dart, h == null ? null : delegate(h));
        ImageAnalysisApi.setUp(dart, h == null ? null : delegate(h));
        VideoCaptureChannels.setUp(dart, h == null ? null : services(h));
        SystemServicesChannels.setUp(dart, h == null ? null : services(h));
        Camera2CameraInfoPigeon.setUpCamera2CameraInfo(dart, h == null ? null : pigeonApi(h));
    }

    /** One message to every channel: the channel, then the arguments. */
    public static final Object[][] MESSAGES = {
        {"Preview.pigeon_defaultConstructor", 1L, null, 0L}, {"Preview.setSurfaceProvider", "preview"},
        {"Preview.releaseSurfaceProvider", "preview"}, {"Preview.getResolutionInfo", "preview"},
        {"Preview.setTargetRotation", "preview", 1L}, {"Preview.surfaceProducerHandlesCropAndRotation", "preview"},
        {"CameraSelector.pigeon_defaultConstructor", 2L, 1L}, {"CameraSelector.defaultBackCamera", 3L},
        {"CameraSelector.defaultFrontCamera", 4L}, {"CameraSelector.filter", "selector", List.of("ci1", "ci2")},
        {"CameraControl.enableTorch", "cc", true}, {"CameraControl.setZoomRatio", "cc", 2.5},
        {"CameraControl.startFocusAndMetering", "cc", "action"}, {"CameraControl.cancelFocusAndMetering", "cc"},
        {"CameraControl.setExposureCompensationIndex", "cc", 2L},
        {"DeviceOrientationManager.pigeon_defaultConstructor", 5L},
        {"DeviceOrientationManager.startListeningForDeviceOrientationChange", "dom"},
        {"DeviceOrientationManager.stopListeningForDeviceOrientationChange", "dom"},
        {"DeviceOrientationManager.getDefaultDisplayRotation", "dom"},
        {"DeviceOrientationManager.getUiOrientation", "dom"},
        {"Recorder.pigeon_defaultConstructor", 6L, 1L, 1000000L, null}, {"Recorder.getAspectRatio", "rec"},
        {"Recorder.getTargetVideoEncodingBitRate", "rec"}, {"Recorder.getQualitySelector", "rec"},
        {"Recorder.prepareRecording", "rec", "x.mp4"},
        {"PendingRecording.withAudioEnabled", "pr", false}, {"PendingRecording.asPersistentRecording", "pr"},
        {"PendingRecording.start", "pr", "listener"},
        {"Recording.close", "r"}, {"Recording.pause", "r"}, {"Recording.resume", "r"}, {"Recording.stop", "r"},
        {"AspectRatioStrategy.pigeon_defaultConstructor", 7L, Direction.FRONT, Level.LOW},
        {"AspectRatioStrategy.ratio_16_9FallbackAutoStrategy", 8L},
        {"AspectRatioStrategy.ratio_4_3FallbackAutoStrategy", 9L},
        {"AspectRatioStrategy.getFallbackRule", "ars"}, {"AspectRatioStrategy.getPreferredAspectRatio", "ars"},
        {"FocusMeteringActionBuilder.pigeon_defaultConstructor", 10L, "pt"},
        {"FocusMeteringActionBuilder.withMode", 11L, "pt", 1L},
        {"FocusMeteringActionBuilder.addPoint", "b", "pt2"},
        {"FocusMeteringActionBuilder.addPointWithMode", "b", "pt3", 2L},
        {"FocusMeteringActionBuilder.disableAutoCancel", "b"}, {"FocusMeteringActionBuilder.build", "b"},
        {"ImageAnalysis.pigeon_defaultConstructor", 12L, null, 0L}, {"ImageAnalysis.setAnalyzer", "ia", "an"},
        {"ImageAnalysis.clearAnalyzer", "ia"}, {"ImageAnalysis.setTargetRotation", "ia", 3L},
        {"VideoCapture.withOutput", 13L, "recorder"}, {"VideoCapture.getOutput", "vc"},
        {"VideoCapture.setTargetRotation", "vc", 1L},
        {"SystemServicesManager.pigeon_defaultConstructor", 14L},
        {"SystemServicesManager.requestCameraPermissions", "ssm", true},
        {"SystemServicesManager.getTempFilePath", "ssm", "REC", ".mp4"},
        {"Camera2CameraInfo.from", 15L, "ci"}, {"Camera2CameraInfo.getCameraId", "c2"},
        {"Camera2CameraInfo.getCameraCharacteristic", "c2", "key"},
    };

    @RunWith(RobolectricTestRunner.class)
    public static final class Run {
        @Test
        public void run() throws Exception {
            // A FlutterEngine built on Robolectric's application; its DartExecutor carries the
            // messages both ways.
            DartExecutor dart = new FlutterEngine(RuntimeEnvironment.getApplication()).getDartExecutor();
            Host host = new Host();
            setUpAll(dart, host);
            for (Object[] m : MESSAGES) {
                // The first element names the channel, and the rest are sent as the arguments.
                Object[] args = Arrays.copyOfRange(m, 1, m.length);
                Object reply = call(dart, (String) m[0], args);
                // Only the last asked entry is shown, which is the one this message added.
                System.out.println(m[0] + " " + Arrays.asList(args) + " -> " + reply + "   api asked "
                        + host.asked.get(host.asked.size() - 1));
            }
            // Shows the objects the constructor messages registered, keyed by the identifiers 1 to
            // 15 taken from MESSAGES.
            System.out.println("registered: " + host.instances);
            // From here on, every api method throws, so this call gets an error reply list. Only
            // its first two entries are printed.
            host.failure = new IllegalStateException("boom");
            List<?> error = (List<?>) call(dart, "Recorder.getAspectRatio", "rec");
            System.out.println("failing api: " + error.subList(0, 2) + " + details");
            // Clears every channel, so the call after it shows what a message gets when no handler
            // is registered.
            setUpAll(dart, null);
            System.out.println("after clearing: Preview.getResolutionInfo -> " + call(dart, "Preview.getResolutionInfo", "p"));

            AutoZoomOptionsBuilder builder = AutoZoomOptions.newDefaultBuilder();
            System.out.println("default builder: " + builder.build());
            System.out.println("DEFAULT: " + AutoZoomOptions.DEFAULT);
            // Two builds from separate default builders are compared, for both equals and
            // hashCode.
            System.out.println("equal and hash alike: " + builder.build().equals(AutoZoomOptions.newDefaultBuilder().build())
                    + " " + (builder.build().hashCode() == AutoZoomOptions.newDefaultBuilder().build().hashCode()));
            // Clears bits 0x400 and 0x002 of setMask, so build is expected to throw
            // IllegalStateException, which is printed.
            builder.setMask &= ~0x402;
            try {
                builder.build();
            } catch (IllegalStateException e) {
                System.out.println("incomplete builder: " + e.getMessage());
            }
            // Makes WARN logs for the AutoZoom tag loggable, so the handler's message can be read
            // back below.
            ShadowLog.setLoggable("AutoZoom", Log.WARN);
            ZoomController controller = new ZoomController();
            // busy is set to true before onError, so the printed value shows whether the failure
            // resets it.
            controller.busy.set(true);
            new AutoZoomFailureHandler(controller, new ZoomState(1f), 1f, ratio -> true, 2f).onError(new RuntimeException("lens busy"));
            // get(0) needs the handler to have logged at least one entry under AutoZoom.
            ShadowLog.LogItem logged = ShadowLog.getLogsForTag("AutoZoom").get(0);
            System.out.println("zoom failure: logged '" + logged.msg + "' (" + logged.throwable + "), busy " + controller.busy.get());

            CameraConfigBuilder camera = new CameraConfigBuilder();
            camera.cameraInfo = new CameraInfoData();
            // Only cameraInfo is set, so this shows whether the parsed config keeps the same
            // object, and what cameraControl becomes when it was never set.
            System.out.println("parsed camera config: info " + (new ParsedCameraConfig(camera).cameraInfo == camera.cameraInfo)
                    + ", control " + new ParsedCameraConfig(camera).cameraControl);
            ImageConfigBuilder imageConfig = new ImageConfigBuilder();
            imageConfig.uri = "file:///x.jpg";
            imageConfig.width = 640f;
            imageConfig.quality = 90L;
            ParsedImageConfig image = new ParsedImageConfig(imageConfig);
            System.out.println("parsed image config: " + image.uri + " " + image.width + " " + image.quality);
            // An int literal boxes to Integer instead of Float, and the parse is expected to fail
            // with a ClassCastException.
            imageConfig.width = 640;
            try {
                new ParsedImageConfig(imageConfig);
            } catch (ClassCastException e) {
                System.out.println("an Integer width: " + e.getClass().getSimpleName());
            }
            System.out.println("parsed lens config: " + new ParsedLensConfig(new LensConfigBuilder()).lensInfo);
            // values() lists the constants in declaration order, each printed with getValue().
            for (ModelType type : ModelType.values()) {
                System.out.println(type + " = " + type.getValue());
            }
        }
    }
}
