/*
 * Exercises MultiCallback, which wraps a delegate together with an int kind and, depending on the
 * two, serves as a preview surface request handler, a callback that produces a future, an image
 * handler, a view type test, a webview host message handler, a reply handler, a Gson object
 * constructor, a snapshot callback, a zoom setter or a long-keyed function. Each test builds its
 * delegate by setting fields directly, calls one entry point, and records what the delegate
 * receives into seen, whose order is then asserted. outcome turns a future's state into a value
 * that can be compared. Robolectric with native graphics supplies activities, surfaces, bitmaps
 * and the main looper, which tests idle to run work posted to it.
 */
package app.webview.callbacks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.channel.ZoomHandler;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.renderer.FlutterRenderer;
import io.flutter.plugins.webviewflutter.b0_2;
import io.flutter.plugins.webviewflutter.b_2;
import io.flutter.plugins.webviewflutter.c0_2;
import io.flutter.plugins.webviewflutter.d_2;
import io.flutter.view.TextureRegistry;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MultiCallbackTest {
    /**
     * Records each delegate call in order. JUnit makes a new instance for each test, so the list
     * starts empty every time.
     */
    private final List<Object> seen = new ArrayList<>();

    /** A camera whose release ends when the test completes the returned completer. */
    private k1.i_2 camera(g0.t0_2 repository, String id) {
        // Registers a camera under the id in repository.b whose release returns this completer's
        // future, so the release stays pending until the test completes it.
        k1.i_2 release = new k1.i_2();
        repository.b.put(id, new g0.j0_2() {
            public g0.h0 o() {
                return null;
            }

            public g5.b_2 release() {
                return release.future;
            }
        });
        return release;
    }

    private a0.e0_2 cameraX(g0.t0_2 repository, a0.j2_2 rotation) {
        // The fields are set directly: the repository, a lambda that runs work at once on the
        // calling thread, a hook that records the scheduler stopping, and a lazy holder whose a()
        // reports true only when a rotation was given.
        a0.e0_2 cameraX = new a0.e0_2();
        cameraX.a = repository;
        cameraX.d = Runnable::run;
        cameraX.n = () -> seen.add("scheduler stopped");
        cameraX.o = new a0.e0_2.Lazy() {
            public boolean a() {
                return rotation != null;
            }

            public Object getValue() {
                return rotation;
            }
        };
        return cameraX;
    }

    private List<?> reply(Object delegate, int kind, Object... message) {
        // Sends a mutable copy of the message to the handler for this kind and returns the reply.
        // This relies on the reply arriving before onMessage returns, since otherwise it reads
        // null.
        AtomicReference<Object> answer = new AtomicReference<>();
        new MultiCallback(delegate, kind).onMessage(new ArrayList<>(Arrays.asList(message)), answer::set);
        return (List<?>) answer.get();
    }

    /**
     * Maps a pending future to pending, a cancelled one to cancelled, a failed one to its cause,
     * and any other to its value, which may be null.
     */
    private static Object outcome(Future<?> future) throws InterruptedException {
        if (!future.isDone()) {
            return "pending";
        }
        try {
            return future.get();
        } catch (CancellationException e) {
            return "cancelled";
        } catch (ExecutionException e) {
            return e.getCause();
        }
    }

    @Test
    public void previewRequestGetsTheProducersSurfaceAtItsSize() {
        Surface surface = new Surface(new SurfaceTexture(3));
        a0.w2 request = new a0.w2() {
            public void a(Surface given, Executor executor, androidx.core.util.Consumer listener) {
                seen.add(given);
                seen.add(((app.channel.SurfaceResultListener) listener).surface);
            }

            public void b(Executor executor, Runnable listener) {
            }
        };
        // The request's size of 640 by 480 is what the producer's setSize must receive.
        request.b = new Size(640, 480);
        new MultiCallback(null, new TextureRegistry.SurfaceProducer() {
            public long id() {
                return 0;
            }

            public void setCallback(Callback callback) {
                seen.add(((app.channel.PreviewSurfaceCallback) callback).request);
            }

            public void setSize(int width, int height) {
                seen.add(width + "x" + height);
            }

            public Surface getSurface() {
                return surface;
            }

            public void release() {
            }
        }).a(request);
        // The order shows the producer's callback set first with the request, then the size, then
        // the surface handed to the request, whose listener holds the same surface.
        assertEquals(Arrays.asList(request, "640x480", surface, surface), seen);
    }

    @Test
    public void jobFutureEndsAsTheJobEnds() throws Exception {
        List<kotlin.jvm.functions.Function1> handlers = new ArrayList<>();
        // Each completion handler the job is given is recorded. The call on the next line takes
        // index 0, so the three futures below hold indexes 1, 2 and 3.
        d9.q1 job = handler -> handlers.add(handler);
        assertEquals("Job.asListenableFuture", new MultiCallback(job, 0).c(new k1.i_2()));
        k1.i_2.Future done = (k1.i_2.Future) p4.kb.a(new MultiCallback(job, 0));
        k1.i_2.Future cancelled = (k1.i_2.Future) p4.kb.a(new MultiCallback(job, 0));
        k1.i_2.Future failed = (k1.i_2.Future) p4.kb.a(new MultiCallback(job, 0));
        assertEquals("pending", outcome(done));
        IOException cause = new IOException("disk");
        // A null cause completes with null, a CancellationException cancels, and any other
        // throwable fails the future with it as the cause.
        handlers.get(1).invoke(null);
        handlers.get(2).invoke(new CancellationException());
        handlers.get(3).invoke(cause);
        assertEquals(Arrays.asList(null, "cancelled", cause), Arrays.asList(outcome(done), outcome(cancelled), outcome(failed)));
    }

    @Test
    public void shutdownReleasesEveryCameraThenCompletes() throws Exception {
        g0.t0_2 repository = new g0.t0_2();
        k1.i_2 front = camera(repository, "0");
        k1.i_2 back = camera(repository, "1");
        a0.j2_2 rotation = new a0.j2_2();
        rotation.b = new OrientationEventListener(Robolectric.setupActivity(Activity.class)) {
            public void onOrientationChanged(int orientation) {
            }
        };
        rotation.c = new HashMap<>(Map.of("listener", 1));
        rotation.d = 90;
        Future<?> shutdown = (Future<?>) p4.kb.a(new MultiCallback(cameraX(repository, rotation), 1));
        // Right after the call, the scheduler hook has run, the future is pending, rotation.d is
        // -1, rotation.c is empty, repository.b is empty and repository.c holds the two cameras
        // whose releases are pending.
        assertEquals(Arrays.asList("scheduler stopped", "pending", -1, 0, 0, 2), Arrays.asList(seen.get(0),
                outcome(shutdown), rotation.d, rotation.c.size(), repository.b.size(), repository.c.size()));
        // Completing the front release leaves one entry in repository.c. Completing the back
        // release then completes the shutdown and leaves repository.d and repository.e null.
        front.a(null);
        assertEquals(Arrays.asList("pending", 1), Arrays.asList(outcome(shutdown), repository.c.size()));
        back.a(null);
        assertEquals(Arrays.asList(null, null, null), Arrays.asList(outcome(shutdown), repository.d, repository.e));
        // With no rotation the lazy holder reports nothing, and c still returns the same
        // description.
        assertEquals("CameraX shutdownInternal", new MultiCallback(cameraX(repository, null), 1).c(new k1.i_2()));
    }

    @Test
    public void emptyRepositoryCompletesAtOnceUnlessADeinitIsPending() throws Exception {
        // With no cameras, the shutdown future is already complete with null when it is returned.
        assertNull(outcome((Future<?>) p4.kb.a(new MultiCallback(cameraX(new g0.t0_2(), null), 1))));
        g0.t0_2 repository = new g0.t0_2();
        k1.i_2 release = camera(repository, "0");
        // A second shutdown while the first one's release is still pending waits as well, and both
        // complete together when the single camera's release completes.
        Future<?> first = (Future<?>) p4.kb.a(new MultiCallback(cameraX(repository, null), 1));
        Future<?> second = (Future<?>) p4.kb.a(new MultiCallback(cameraX(repository, null), 1));
        assertEquals(Arrays.asList("pending", "pending"), Arrays.asList(outcome(first), outcome(second)));
        release.a(null);
        assertEquals(Arrays.asList(null, null), Arrays.asList(outcome(first), outcome(second)));
    }

    @Test
    public void completerHoldersKeepTheCompleter() {
        AtomicReference<Object> released = new AtomicReference<>();
        g0.t0_2 repository = new g0.t0_2();
        k1.i_2 completer = new k1.i_2();
        // Kinds 6 and 18 store the given completer, one into the AtomicReference and the other
        // into repository.e, and each returns its own description.
        assertEquals("mReleasedFuture", new MultiCallback(released, 6).c(completer));
        assertEquals("CameraRepository-deinit", new MultiCallback(repository, 18).c(completer));
        assertSame(completer, released.get());
        assertSame(completer, repository.e);
    }

    @Test
    public void liveDataFetchIsTheValueOnTheMainThreadOrFails() throws Exception {
        a0.t2_2 observable = new a0.t2_2();
        androidx.lifecycle.z_2 liveData = new androidx.lifecycle.z_2();
        observable.o = liveData;
        k1.i_2 empty = new k1.i_2();
        // The fetch is posted to the main looper, so the failure for a value that was never set
        // shows up only after idle.
        assertTrue(((String) new MultiCallback(observable, 3).c(empty)).startsWith(observable + " [fetch@"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Observable has not yet been initialized with a value.", ((Throwable) outcome(empty.future)).getMessage());
        g0.v1_2 state = new g0.v1_2();
        state.a = "OPEN";
        liveData.setValue(state);
        // Even with a value present, the future stays pending until the main looper runs, and then
        // it yields OPEN.
        Future<?> fetched = (Future<?>) p4.kb.a(new MultiCallback(observable, 3));
        assertEquals("pending", outcome(fetched));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("OPEN", outcome(fetched));
    }

    @Test
    public void imageReaderCountsAndForwards() {
        a0.z1_2 reader = new a0.z1_2() {
            public void d(g0.q1 proxy) {
                seen.add(p);
            }
        };
        // Two separate MultiCallback objects over the same reader give 1 and then 2, so the count
        // is kept with the reader, not with the wrapper.
        new MultiCallback(reader, 2).d(() -> null);
        new MultiCallback(reader, 2).d(() -> null);
        assertEquals(Arrays.asList(1, 2), seen);
    }

    /**
     * Builds a node that records each image and each error it receives. A request is attached only
     * when a number is given, to test a node with no current request.
     */
    private c4.c_2 captureNode(Integer request) {
        c4.c_2 node = new c4.c_2() {
            public void f(a0.u1_2 image) {
                seen.add(image);
            }

            public void h(f0.e_2 error) {
                seen.add(error.a + " " + error.b.getMessage() + " " + error.b.n + " " + error.b.getCause());
            }
        };
        if (request != null) {
            node.n = new f0.o_2();
            ((f0.o_2) node.n).a = request;
        }
        return node;
    }

    @Test
    public void captureNodeTakesTheLatestImage() {
        a0.u1_2 image = new a0.u1_2() { };
        // The image from the supplier is passed straight to the node.
        new MultiCallback(captureNode(5), 0).d(() -> image);
        assertEquals(Arrays.asList(image), seen);
    }

    @Test
    public void failedAcquireIsReportedToTheCurrentRequestOnly() {
        // A null image and a thrown exception are both reported against the current request, 5 or
        // 6, and the thrown one becomes the cause. A node without a request records nothing.
        new MultiCallback(captureNode(5), 0).d(() -> null);
        new MultiCallback(captureNode(6), 0).d(() -> {
            throw new IllegalStateException("closed");
        });
        new MultiCallback(captureNode(null), 0).d(() -> null);
        assertEquals(Arrays.asList("5 Failed to acquire latest image 2 null",
                "6 Failed to acquire latest image 2 java.lang.IllegalStateException: closed"), seen);
    }

    @Test
    public void viewTypeTest() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // Button matches because it is a TextView, while a plain View matches neither class in the
        // array.
        MultiCallback visitor = new MultiCallback(new Class[] {ImageView.class, TextView.class}, 0);
        assertTrue(visitor.e(new Button(activity)));
        assertFalse(visitor.e(new android.view.View(activity)));
    }

    @Test
    public void webviewHostHandlersAnswerNull() throws Exception {
        // Each successful handler replies with a one-element list holding null.
        List<Object> none = Arrays.asList((Object) null);
        b0_2 instances = new b0_2();
        b_2 host = new b_2();
        host.a = instances;
        // Instances are registered under ids 1 to 3, and the first message element picks the
        // instance by its id.
        instances.a(1L, (WebChromeClient.CustomViewCallback) () -> seen.add("hidden"));
        instances.a(2L, (GeolocationPermissions.Callback) (origin, allow, retain) -> seen.add(origin + " " + allow + " " + retain));
        instances.a(3L, (io.flutter.plugins.webviewflutter.o0_2) () -> seen.add("destroyed"));
        assertEquals(none, reply(host, 22, 1));
        assertEquals(none, reply(host, 24, 2L, "https://maps.example", true, false));
        assertEquals(none, reply(host, 26, 3));
        assertEquals(Arrays.asList("hidden", "https://maps.example true false", "destroyed"), seen);
        // Kind 26 calls the instance and then removes it from the instance map.
        assertFalse(instances.c.containsKey(3L));

        DartExecutor messenger = new DartExecutor();
        d_2 flutterApi = new d_2();
        flutterApi.a = messenger;
        flutterApi.b = instances;
        events.CookieHost chromeHost = new events.CookieHost(messenger, "webview/chrome");
        chromeHost.o = instances;
        chromeHost.p = flutterApi;
        // Kind 23 creates and stores a new instance under id 4.
        assertEquals(none, reply(chromeHost, 23, 4));
        assertTrue(instances.f(4L) instanceof io.flutter.plugins.webviewflutter.e_2);

        a0.a0_2 channels = new a0.a0_2();
        channels.o = instances;
        channels.q = flutterApi;
        channels.r = new Handler(Looper.getMainLooper());
        // Kind 0 creates a channel named Print under id 5. Its postMessage reaches Dart through
        // the main-looper handler, so the looper must run before the decoded reply, id and text,
        // appears.
        assertEquals(none, reply(channels, 0, 5, "Print"));
        c0_2 channel = (c0_2) instances.f(5L);
        messenger.setDartMessageHandler("dev.flutter.pigeon.webview_flutter_android.JavaScriptChannelFlutterApi.postMessage",
                (message, answer) -> seen.add(new io.flutter.plugin.common.StandardMessageCodec().decodeMessage(message)));
        channel.postMessage("hello");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(5L, "hello"), seen.get(3));

        io.flutter.plugins.webviewflutter.n0_2 registrar = new io.flutter.plugins.webviewflutter.n0_2();
        registrar.n = instances;
        io.flutter.plugins.webviewflutter.p_2 state = new io.flutter.plugins.webviewflutter.p_2();
        state.o = registrar;
        // Kind 25 empties all four instance maps.
        assertEquals(none, reply(state, 25));
        assertTrue(instances.a.isEmpty() && instances.b.isEmpty() && instances.c.isEmpty() && instances.e.isEmpty());
    }

    @Test
    public void webviewHostHandlerFailuresAreWrapped() {
        b_2 host = new b_2();
        host.a = new b0_2();
        host.a.a(2L, (GeolocationPermissions.Callback) (origin, allow, retain) -> { });
        // Each handler here lacks a field it needs and throws a NullPointerException. The reply
        // carries the exception's simple name, its text, and its cause and stack trace instead of
        // letting it escape.
        for (List<?> error : Arrays.asList(reply(host, 22, 1), reply(host, 24, 2, "o", null, true),
                reply(new b_2(), 26, 3), reply(new events.CookieHost(new DartExecutor(), "c"), 23, 4),
                reply(new io.flutter.plugins.webviewflutter.p_2(), 25), reply(new a0.a0_2(), 0, 5, "Print"))) {
            assertEquals("NullPointerException", error.get(0));
            assertTrue(((String) error.get(1)).startsWith("java.lang.NullPointerException"));
            assertTrue(((String) error.get(2)).startsWith("Cause: null, Stacktrace: java.lang.NullPointerException"));
        }
    }

    @Test
    public void repliesReachTheFileChooserOrTheApi() {
        io.flutter.plugins.webviewflutter.i0_2 chooser = new io.flutter.plugins.webviewflutter.i0_2();
        // While chooser.a is false the first reply reaches nothing. Once it is true, both strings
        // are parsed into Uris. The plain reply handler receives null whatever value it is given.
        chooser.b = value -> seen.add(Arrays.asList((Uri[]) value));
        new MultiCallback(chooser, 28).reply(Arrays.asList("content://a/1"));
        chooser.a = true;
        new MultiCallback(chooser, 28).reply(Arrays.asList("content://a/1", "file:///b.jpg"));
        new MultiCallback((io.flutter.plugins.webviewflutter.h0) value -> seen.add("acknowledged " + value), 0).reply("ignored");
        assertEquals(Arrays.asList(Arrays.asList(Uri.parse("content://a/1"), Uri.parse("file:///b.jpg")), "acknowledged null"), seen);
    }

    /**
     * Its field initializer shows whether a real constructor ran.
     */
    public static class Settings {
        public String mode = "auto";
    }

    public abstract static class Shape {
        /**
         * Public but abstract, so invoking the constructor fails.
         */
        public Shape() {
        }
    }

    public static class Broken {
        /**
         * Its constructor throws a checked exception, which must come back as the cause.
         */
        public Broken() throws IOException {
            throw new IOException("no config");
        }
    }

    private static class Hidden {
        /**
         * The private constructor cannot be invoked without being made accessible first.
         */
        private Hidden() {
        }
    }

    @Test
    public void gsonConstructorsMakeInstances() throws Exception {
        // Kind 20 with a Constructor runs it, so mode is auto. Kind 0 with a Class creates the
        // object without running its constructor, so mode stays null.
        assertEquals("auto", ((Settings) new MultiCallback(Settings.class.getConstructor(), 20).construct()).mode);
        Settings allocated = (Settings) new MultiCallback(Settings.class, 0).construct();
        assertNull(allocated.mode);
    }

    /**
     * Returns the RuntimeException that construct throws, and fails the test if none is thrown.
     */
    private static RuntimeException failure(MultiCallback constructor) {
        try {
            constructor.construct();
        } catch (RuntimeException e) {
            return e;
        }
        throw new AssertionError("no failure");
    }

    @Test
    public void gsonConstructorFailures() throws Exception {
        // Each failure is wrapped in a RuntimeException: the abstract class keeps an
        // InstantiationException as the cause, Broken keeps its IOException, the private
        // constructor gives an access message, and Class cannot be allocated at all.
        RuntimeException isAbstract = failure(new MultiCallback(Shape.class.getConstructor(), 20));
        assertEquals("Failed to invoke constructor '" + Shape.class.getName() + "()' with no args", isAbstract.getMessage());
        assertTrue(isAbstract.getCause() instanceof InstantiationException);
        assertEquals("no config", failure(new MultiCallback(Broken.class.getConstructor(), 20)).getCause().getMessage());
        assertTrue(failure(new MultiCallback(Hidden.class.getDeclaredConstructor(), 20)).getMessage().startsWith("Unexpected IllegalAccessException occurred (Gson 2.13.2)."));
        RuntimeException unsafe = failure(new MultiCallback(Class.class, 0));
        assertTrue(unsafe.getMessage().startsWith("Unable to create instance of class java.lang.Class. Registering an InstanceCreator"));
    }

    @Test
    public void mapSnapshotIsPngOrFailure() {
        AtomicReference<Object> result = new AtomicReference<>();
        Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        // A captured bitmap is compressed into bytes that start with the PNG signature and is then
        // recycled, while a null bitmap gives a failure carrying the snapshot message.
        new MultiCallback((b8.a0_2) value -> result.getAndSet(((h8.h_2) value).n), 0).onBitmapCaptured(bitmap);
        byte[] png = (byte[]) result.get();
        assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(png, 4));
        assertTrue(bitmap.isRecycled());
        new MultiCallback((b8.a0_2) value -> result.getAndSet(((h8.h_2) value).n), 0).onBitmapCaptured(null);
        assertEquals("Snapshot failure: Unable to take snapshot", ((Throwable) result.get()).getMessage());
    }

    /** Dart's call on the scanner's channel, answered once the main looper has run. */
    private static void call(DartExecutor messenger, String method, Object arguments) throws InterruptedException {
        // Polls up to 100 times, 10 ms apart, running the main looper until a reply arrives. On
        // timeout it returns quietly, and the assertions that follow then fail.
        List<Object> replies = new ArrayList<>();
        messenger.sendFromDart(ZoomHandler.METHODS, new io.flutter.plugin.common.MethodCall(method, arguments), new io.flutter.plugin.common.MethodChannel.Result() {
            public void notImplemented() {
            }

            public void error(String code, String message, Object details) {
                fail(code + ": " + message);
            }

            public void success(Object value) {
                replies.add(value);
            }
        });
        for (int i = 0; i < 100 && replies.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void autoZoomSetsTheScannerCameraUntilStopped() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        DartExecutor messenger = new DartExecutor();
        // DEVICE is static and shared, so it is cleared before the test camera is added and again
        // afterwards.
        w0.b_2 camera = new w0.b_2(1, 90, new Size(640, 480), 4.0f);
        w0.b_2.DEVICE.clear();
        w0.b_2.DEVICE.add(camera);
        ZoomHandler scanner = new ZoomHandler(activity, messenger, new FlutterRenderer());
        call(messenger, "start", Map.of("facing", 1));
        // While the scanner is started, setZoom returns true and the camera's zoom ratio becomes
        // 2.5. After stop it returns false.
        assertTrue(new MultiCallback(scanner, 0).setZoom(2.5f));
        assertEquals(2.5f, ((ZoomState) ((g0.k1_2) camera.b()).zoomState.d()).ratio, 0f);
        call(messenger, "stop", null);
        assertFalse(new MultiCallback(scanner, 0).setZoom(3f));
        w0.b_2.DEVICE.clear();
    }

    @Test
    public void longKeyedFunctionPassesTheKey() {
        // Kind 0 wraps the function, and apply_2 passes the long key 42 through to it unchanged.
        assertEquals("clip 42", new MultiCallback((e1.y_2) key -> "clip " + key, 0).apply_2(42L));
    }
}
