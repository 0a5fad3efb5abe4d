/*
 * Runs a Robolectric session through JUnitCore and exits with status 0 only when it passes. The
 * session wraps delegates in MultiCallback, each paired with a kind number, and calls whichever
 * callback method the matching host would call; the delegates print what they receive. Futures
 * that come back through p4.kb.a are reported by outcome, which never blocks. idle drains the main
 * looper so that posted work has run before a result is read. Sections share objects: the camera
 * repository from the shutdown section is used again by the completer-holder section, and one
 * instance registry serves every webview handler.
 */
package examples;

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
import app.webview.callbacks.MultiCallback;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.renderer.FlutterRenderer;
import io.flutter.plugins.webviewflutter.b0_2;
import io.flutter.plugins.webviewflutter.b_2;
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

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * MultiCallback's callbacks, each called as its host calls it (CameraX, Flutter, the webview plugin, Gson, the map
 * plugin, ML Kit), with delegates that print what they are given.
 */
public final class CallbacksExample {
    /**
     * Runs Session outside an IDE runner, prints each failure's stack trace to stderr, and turns
     * any failure into exit status 1.
     */
    public static void main(String[] args) {
        org.junit.runner.Result result = new JUnitCore().run(Session.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** A type Gson cannot construct: it is abstract. */
    public abstract static class Clip {
        /**
         * The constructor is public and takes no arguments, so Clip.class.getConstructor() in the
         * Gson section finds it. Any failure therefore comes from invoking it on an abstract
         * class, not from looking it up.
         */
        public Clip() {
        }
    }

    /**
     * Reports a future's state without waiting. isDone is checked first, so get() below returns at
     * once. A cancellation prints "cancelled", and a failure prints the cause rather than the
     * ExecutionException wrapper. For example, a future failed with IOException("recorder closed")
     * gives "failed java.io.IOException: recorder closed".
     */
    static Object outcome(Future<?> future) throws InterruptedException {
        if (!future.isDone()) {
            return "pending";
        }
        try {
            return "done " + future.get();
        } catch (CancellationException e) {
            return "cancelled";
        } catch (ExecutionException e) {
            return "failed " + e.getCause();
        }
    }

    /**
     * Runs the tasks queued on Robolectric's main looper. Anything posted there has to run before
     * its result is printed.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A camera of the repository; its release ends when the returned completer is completed. */
    static k1.i_2 camera(g0.t0_2 repository, String id) {
        k1.i_2 release = new k1.i_2();
        // Registers the camera under id in repository.b; the shutdown section prints the size of
        // that map as "cameras left".
        repository.b.put(id, new g0.j0_2() {
            public g0.h0 o() {
                return null;
            }

            // Hands back the completer's future, so this camera's release stays pending until the
            // session calls a(...) on the object that camera returned, as it does for front and
            // back.
            public g5.b_2 release() {
                System.out.println("  camera " + id + " releasing");
                return release.future;
            }
        });
        return release;
    }

    /**
     * Fills in what kind 1 is given: the repository, the executor in d, the runnable in n, and the
     * lazy holder in o. For a null rotation the holder's a() returns false.
     */
    static a0.e0_2 cameraX(g0.t0_2 repository, a0.j2_2 rotation) {
        a0.e0_2 cameraX = new a0.e0_2();
        cameraX.a = repository;
        // Runnable::run executes each task at once on the calling thread, without a thread hop.
        cameraX.d = Runnable::run;
        cameraX.n = () -> System.out.println("  scheduler stopped");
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

    /**
     * Feeds a message list to onMessage the way a channel would, and catches the reply in a
     * one-element array. This needs onMessage to reply before it returns. A three-element reply is
     * formatted from its first two entries; for example, [code, text, details] becomes "error
     * code: text". Any other list is returned unchanged.
     */
    static Object reply(Object delegate, int kind, Object... message) {
        Object[] answer = new Object[1];
        new MultiCallback(delegate, kind).onMessage(new ArrayList<>(Arrays.asList(message)), value -> answer[0] = value);
        List<?> list = (List<?>) answer[0];
        return list.size() == 3 ? "error " + list.get(0) + ": " + list.get(1) : list;
    }

    /**
     * The Robolectric runner provides the Android classes. NATIVE graphics mode makes Bitmap and
     * SurfaceTexture use Robolectric's native graphics.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static final class Session {
        @Test
        public void run() throws Exception {
            // Creates an Activity that serves as the Context for the listener and the views below.
            Activity activity = Robolectric.setupActivity(Activity.class);

            System.out.println("-- preview to a Flutter texture (kind 10)");
            // The request compares its given surface with this one by identity, so the printed
            // check shows whether the producer's own surface was passed through.
            Surface surface = new Surface(new SurfaceTexture(7));
            a0.w2 request = new a0.w2() {
                public void a(Surface given, Executor executor, androidx.core.util.Consumer listener) {
                    System.out.println("  request got the producer's surface: " + (given == surface));
                }

                public void b(Executor executor, Runnable listener) {
                }
            };
            request.b = new Size(1280, 720);
            // Kind 10 with a null delegate and a producer. The prints show whether setCallback
            // gets a PreviewSurfaceCallback that holds this request, and what size the producer is
            // asked for.
            new MultiCallback(null, new TextureRegistry.SurfaceProducer() {
                public long id() {
                    return 7;
                }

                public void setCallback(Callback callback) {
                    System.out.println("  producer callback for this request: " + (((app.channel.PreviewSurfaceCallback) callback).request == request));
                }

                public void setSize(int width, int height) {
                    System.out.println("  producer size " + width + "x" + height);
                }

                public Surface getSurface() {
                    return surface;
                }

                public void release() {
                }
            }).a(request);

            System.out.println("-- coroutine job as a future (kind 0)");
            List<kotlin.jvm.functions.Function1> handlers = new ArrayList<>();
            // The job's single method registers a handler. The code relies on each wrap below
            // adding exactly one handler, in order, so that handlers.get(i) completes jobs.get(i).
            d9.q1 job = handlers::add;
            List<Future<?>> jobs = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                jobs.add((Future<?>) p4.kb.a(new MultiCallback(job, 0)));
            }
            // The three handler inputs are null, a CancellationException and an IOException.
            // Outcome prints the matching future state for each one.
            handlers.get(0).invoke(null);
            handlers.get(1).invoke(new CancellationException("left the screen"));
            handlers.get(2).invoke(new IOException("recorder closed"));
            System.out.println("  job ended / cancelled / failed -> " + outcome(jobs.get(0)) + ", " + outcome(jobs.get(1)) + ", " + outcome(jobs.get(2)));
            System.out.println("  tag: " + new MultiCallback(job, 0).c(new k1.i_2()));

            System.out.println("-- CameraX shutdown (kind 1, deinit through kind 18)");
            g0.t0_2 repository = new g0.t0_2();
            k1.i_2 front = camera(repository, "front");
            k1.i_2 back = camera(repository, "back");
            a0.j2_2 rotation = new a0.j2_2();
            rotation.b = new OrientationEventListener(activity) {
                public void onOrientationChanged(int orientation) {
                }
            };
            rotation.c = new HashMap<>(Map.of("display", 0));
            rotation.d = 270;
            // Kind 1 with two unreleased cameras and a rotation helper whose d is 270 and whose c
            // has one entry. The next line shows which of these the shutdown reset, and whether it
            // is still pending.
            Future<?> shutdown = (Future<?>) p4.kb.a(new MultiCallback(cameraX(repository, rotation), 1));
            System.out.println("  rotation helper reset: d=" + rotation.d + ", c=" + rotation.c + "; cameras left " + repository.b.size() + ", releasing " + repository.c.size() + "; shutdown " + outcome(shutdown));
            // A second shutdown, started while the first still waits on its cameras, with no
            // rotation helper.
            Future<?> again = (Future<?>) p4.kb.a(new MultiCallback(cameraX(repository, null), 1));
            // Completing the releases one at a time and printing both futures after each step
            // shows when each shutdown completes.
            front.a(null);
            System.out.println("  front released -> shutdown " + outcome(shutdown) + ", second shutdown " + outcome(again));
            back.a(null);
            System.out.println("  back released -> shutdown " + outcome(shutdown) + ", second shutdown " + outcome(again) + ", deinit future cleared " + (repository.d == null));
            // By now the repository has no cameras; this shows what kind 1 returns then.
            System.out.println("  empty repository -> " + outcome((Future<?>) p4.kb.a(new MultiCallback(cameraX(repository, null), 1))));

            System.out.println("-- completer holders (kinds 6 and 18)");
            java.util.concurrent.atomic.AtomicReference<Object> released = new java.util.concurrent.atomic.AtomicReference<>();
            k1.i_2 completer = new k1.i_2();
            // Kinds 6 and 18 each return a tag from c, and the identity check shows whether the
            // completer ended up in the AtomicReference or in repository.e.
            System.out.println("  " + new MultiCallback(released, 6).c(completer) + " holds it: " + (released.get() == completer)
                    + "; " + new MultiCallback(repository, 18).c(completer) + " holds it: " + (repository.e == completer));

            System.out.println("-- LiveData fetch on the main thread (default kind)");
            a0.t2_2 observable = new a0.t2_2();
            androidx.lifecycle.z_2 liveData = new androidx.lifecycle.z_2();
            observable.o = liveData;
            // This first fetch starts while the LiveData holds no value; the idle that follows
            // lets it run in that state.
            Future<?> early = (Future<?>) p4.kb.a(new MultiCallback(observable, 3));
            idle();
            g0.v1_2 state = new g0.v1_2();
            state.a = "CLOSED";
            // Setting a value is allowed here because Robolectric runs the test on the main
            // thread.
            liveData.setValue(state);
            Future<?> fetched = (Future<?>) p4.kb.a(new MultiCallback(observable, 3));
            // Printed before idle, to show whether the fetch waits for the main looper.
            System.out.println("  before the main looper runs: " + outcome(fetched));
            idle();
            System.out.println("  no value yet -> " + outcome(early) + "; with a value -> " + outcome(fetched));

            System.out.println("-- image callbacks (kind 2 and the default)");
            a0.z1_2 reader = new a0.z1_2() {
                public void d(g0.q1 proxy) {
                    // The reader prints its own field p, so two forwarded calls in a row show how
                    // p changes between them.
                    System.out.println("  reader forwarded image number " + p);
                }
            };
            new MultiCallback(reader, 2).d(() -> null);
            new MultiCallback(reader, 2).d(() -> null);
            c4.c_2 node = new c4.c_2() {
                public void f(a0.u1_2 image) {
                    System.out.println("  capture node got the latest image");
                }

                public void h(f0.e_2 error) {
                    System.out.println("  request " + error.a + " failed: " + error.b.getMessage() + " (code " + error.b.n + ", cause " + error.b.getCause() + ")");
                }
            };
            // The current request has a set to 12; error reports print it next to the exception's
            // message, code n and cause.
            node.n = new f0.o_2();
            ((f0.o_2) node.n).a = 12;
            // Three suppliers for the capture node: one that returns an image, one that returns
            // null, and one that throws.
            new MultiCallback(node, 0).d(() -> new a0.u1_2() { });
            new MultiCallback(node, 0).d(() -> null);
            new MultiCallback(node, 0).d(() -> {
                throw new IllegalStateException("reader closed");
            });
            // With no current request in n, the call after this prints nothing, as the next line
            // states.
            node.n = null;
            new MultiCallback(node, 0).d(() -> null);
            System.out.println("  (no current request: nothing reported)");

            System.out.println("-- view type test");
            MultiCallback visitor = new MultiCallback(new Class[] {ImageView.class, TextView.class}, 0);
            // Button extends TextView, but a plain View is neither an ImageView nor a TextView.
            System.out.println("  Button " + visitor.e(new Button(activity)) + ", View " + visitor.e(new android.view.View(activity)));

            System.out.println("-- webview host handlers (kinds 22 to 26 and the default)");
            b0_2 instances = new b0_2();
            b_2 host = new b_2();
            host.a = instances;
            // Ids 1 to 3 are registered in the shared instance registry; the messages below name
            // them by number.
            instances.a(1L, (WebChromeClient.CustomViewCallback) () -> System.out.println("  custom view hidden"));
            instances.a(2L, (GeolocationPermissions.Callback) (origin, allow, retain) -> System.out.println("  geolocation " + origin + " allow=" + allow + " retain=" + retain));
            instances.a(3L, (io.flutter.plugins.webviewflutter.o0_2) () -> System.out.println("  webview destroyed"));
            System.out.println("  hide custom view 1 -> " + reply(host, 22, 1));
            // Id 9 is never registered, so this shows the error reply for an unknown id.
            System.out.println("  hide custom view 9 -> " + reply(host, 22, 9));
            System.out.println("  geolocation 2 -> " + reply(host, 24, 2, "https://maps.example", true, false));
            // Sends a null in place of the allow flag, to show how the geolocation handler treats
            // it.
            System.out.println("  geolocation 2 without allow -> " + reply(host, 24, 2, "https://maps.example", null, false));
            // Checks instances.c directly after dispose, to show whether id 3 is still held there.
            System.out.println("  dispose 3 -> " + reply(host, 26, 3) + ", still held strongly " + instances.c.containsKey(3L));
            DartExecutor messenger = new DartExecutor();
            d_2 flutterApi = new d_2();
            flutterApi.a = messenger;
            flutterApi.b = instances;
            events.CookieHost chrome = new events.CookieHost(messenger, "webview/chrome");
            chrome.o = instances;
            chrome.p = flutterApi;
            // Kind 23 creates a chrome client under id 4; its class name is read back from the
            // registry.
            System.out.println("  create chrome client 4 -> " + reply(chrome, 23, 4) + ", instance " + instances.f(4L).getClass().getSimpleName());
            a0.a0_2 channels = new a0.a0_2();
            channels.o = instances;
            channels.q = flutterApi;
            channels.r = new Handler(Looper.getMainLooper());
            System.out.println("  create JavaScript channel 5 -> " + reply(channels, 0, 5, "Recorder"));
            // A Dart-side handler on the postMessage channel decodes each incoming message with
            // StandardMessageCodec and prints it.
            messenger.setDartMessageHandler("dev.flutter.pigeon.webview_flutter_android.JavaScriptChannelFlutterApi.postMessage",
                    (message, answer) -> System.out.println("  Dart got postMessage " + new io.flutter.plugin.common.StandardMessageCodec().decodeMessage(message)));
            ((io.flutter.plugins.webviewflutter.c0_2) instances.f(5L)).postMessage("clip saved");
            // Runs the posting Handler's work on the main looper so that the message reaches the
            // Dart handler.
            idle();
            io.flutter.plugins.webviewflutter.n0_2 registrar = new io.flutter.plugins.webviewflutter.n0_2();
            registrar.n = instances;
            io.flutter.plugins.webviewflutter.p_2 manager = new io.flutter.plugins.webviewflutter.p_2();
            manager.o = registrar;
            // Clears the registry through the registrar held by the manager. Reading id 4
            // afterwards shows whether it is gone.
            System.out.println("  clear instance manager -> " + reply(manager, 25) + ", instance 4 now " + instances.f(4L));
            // A manager with no registrar, to show the reply kind 25 gives in that case.
            System.out.println("  clear without a manager -> " + reply(new io.flutter.plugins.webviewflutter.p_2(), 25));

            System.out.println("-- replies (kind 28 and the default)");
            io.flutter.plugins.webviewflutter.i0_2 chooser = new io.flutter.plugins.webviewflutter.i0_2();
            chooser.b = value -> System.out.println("  file chooser got " + Arrays.toString((Uri[]) value));
            // Flag a is still false at this point.
            new MultiCallback(chooser, 28).reply(List.of("content://media/1"));
            System.out.println("  (flag a unset: nothing handed)");
            chooser.a = true;
            new MultiCallback(chooser, 28).reply(List.of("content://media/1", "file:///sdcard/clip.mp4"));
            // The default kind passes the reply to an h0 delegate, which prints what it is given.
            new MultiCallback((io.flutter.plugins.webviewflutter.h0) value -> System.out.println("  Flutter API call acknowledged with " + value), 0).reply("ignored");

            System.out.println("-- Gson constructors (kind 20 and the default)");
            // Kind 20 invokes a constructor, and the default kind is handed a Class. Each prints
            // the class of what comes back.
            System.out.println("  no-args constructor -> " + new MultiCallback(StringBuilder.class.getConstructor(), 20).construct().getClass().getSimpleName());
            System.out.println("  allocated without constructor -> " + new MultiCallback(ArrayList.class, 0).construct().getClass().getSimpleName());
            // Each of these three constructions is expected to throw a RuntimeException, which is
            // printed with its cause: the abstract Clip, AbstractList's no-argument constructor
            // found with getDeclaredConstructor, and Class itself.
            for (MultiCallback failing : List.of(new MultiCallback(Clip.class.getConstructor(), 20),
                    new MultiCallback(java.util.AbstractList.class.getDeclaredConstructor(), 20),
                    new MultiCallback(Class.class, 0))) {
                try {
                    failing.construct();
                } catch (RuntimeException e) {
                    System.out.println("  failure: " + e.getMessage() + " (cause " + e.getCause() + ")");
                }
            }

            System.out.println("-- map snapshot");
            Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            b8.a0_2 result = value -> {
                Object n = ((h8.h_2) value).n;
                // A byte-array result prints its length and the three bytes starting at index 1;
                // any other result prints as it is.
                System.out.println("  map result: " + (n instanceof byte[] ? ((byte[]) n).length + " PNG bytes starting " + new String((byte[]) n, 1, 3) : n));
                return null;
            };
            new MultiCallback(result, 0).onBitmapCaptured(bitmap);
            // Shows whether onBitmapCaptured recycled the bitmap it was given.
            System.out.println("  bitmap recycled " + bitmap.isRecycled());
            new MultiCallback(result, 0).onBitmapCaptured(null);

            System.out.println("-- auto-zoom on the scanner's camera");
            w0.b_2 camera = new w0.b_2(1, 90, new Size(640, 480), 4.0f);
            // Clearing DEVICE first leaves this 640x480 camera as its only entry.
            w0.b_2.DEVICE.clear();
            w0.b_2.DEVICE.add(camera);
            DartExecutor scannerMessenger = new DartExecutor();
            ZoomHandler scanner = new ZoomHandler(activity, scannerMessenger, new FlutterRenderer());
            com.iiwey.dashcam.Console.Reply started = new com.iiwey.dashcam.Console.Reply("start");
            // Starts the scanner the way Dart would, with facing 1, then waits up to 2000 ms for
            // the reply.
            scannerMessenger.sendFromDart(ZoomHandler.METHODS, new io.flutter.plugin.common.MethodCall("start", Map.of("facing", 1)), started);
            com.iiwey.dashcam.Console.await(List.of(started), 2000);
            // Prints the result of setZoom and then the ratio read back from the camera's zoom
            // state.
            System.out.println("  setZoom(2.5) -> " + new MultiCallback(scanner, 0).setZoom(2.5f) + ", zoom now " + ((app.webview.callbacks.ZoomState) ((g0.k1_2) camera.b()).zoomState.d()).ratio);
            com.iiwey.dashcam.Console.Reply stopped = new com.iiwey.dashcam.Console.Reply("stop");
            scannerMessenger.sendFromDart(ZoomHandler.METHODS, new io.flutter.plugin.common.MethodCall("stop", null), stopped);
            com.iiwey.dashcam.Console.await(List.of(stopped), 2000);
            // After stop, this shows what setZoom returns.
            System.out.println("  after stop, setZoom(3) -> " + new MultiCallback(scanner, 0).setZoom(3f));

            System.out.println("-- long-keyed function");
            // The y_2 delegate maps a long key to a label, so 42 gives "clip #42".
            System.out.println("  apply_2(42) -> " + new MultiCallback((e1.y_2) key -> "clip #" + key, 0).apply_2(42L));
        }
    }
}
