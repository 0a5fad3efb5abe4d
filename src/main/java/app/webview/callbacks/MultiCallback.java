/*
 * Packs many unrelated callback roles into one class: each instance holds a kind code and a
 * delegate object, and every interface method casts the delegate to the type it needs. Methods
 * that switch on kind pick a branch by that code, and methods without a switch ignore it. The
 * roles cover camera preview surfaces, camera shutdown futures, image-available handling, WebView
 * message-channel handlers that answer through a reply list, Gson object construction, snapshot
 * encoding, barcode-scanner cleanup, error forwarding and zoom. Callers must pair each kind with
 * the delegate type its branch expects, because no check is made until a cast fails with
 * ClassCastException.
 */
package app.webview.callbacks;

import a0.c2_2;
import a0.j2_2;
import a0.n1_2;
import a0.t2_2;
import a0.u1_2;
import a0.w2;
import a0.z1_2;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import b8.e3_2;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.ZoomSuggestionOptions;

import d9.q1;

import g0.p1_2;

import io.flutter.plugins.webviewflutter.n0_2;
import io.flutter.view.TextureRegistry;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import p4.hb;
import p4.kb;
import p4.la;
import p4.ua;

public final class MultiCallback implements k1.j_2, p1_2, i.a_2,
        c2_2,
        y4.f_2,
        y4.e_2,
        tasks.CompletionListener,
        ZoomSuggestionOptions.ZoomCallback,
        f8.c_2, com.google.gson.internal.ObjectConstructor, io.flutter.plugin.common.BasicMessageChannel.MessageHandler, io.flutter.plugin.common.BasicMessageChannel.Reply {
    /**
     * Selects the branch in the switching methods; any value that matches no case, such as 10 from
     * the surface-producer constructor, falls to each switch's default branch.
     */
    public final int kind;

    /**
     * The one object every method acts on; its real type depends on which method runs and on kind,
     * and it is cast without checks.
     */
    public final Object delegate;

    /**
     * Fixes kind at 10 and keeps only the surface producer as the delegate.
     */
    public MultiCallback(
            final app.channel.ScannerController cameraController,
            TextureRegistry.SurfaceProducer producer) {
        kind = 10;
        this.delegate = producer;
    }

    @Override
    public final void a(w2 request) {
        // The producer is given its callback and sized to request.b before getSurface is called,
        // so the surface handed over is taken after the size is applied.
        final TextureRegistry.SurfaceProducer producer = (TextureRegistry.SurfaceProducer) delegate;
        producer.setCallback(new app.channel.PreviewSurfaceCallback(request, 0));
        Size size = request.b;
        producer.setSize(size.getWidth(), size.getHeight());
        Surface surface = producer.getSurface();
        // Each call creates a new single-thread executor; the same surface is also given to the
        // SurfaceResultListener.
        request.a(surface, Executors.newSingleThreadExecutor(), new app.channel.SurfaceResultListener(surface, 0));
    }

    @Override
    public final Object apply_2(Object aLong) {
        // Unboxes the argument as a Long before passing it on; a value of any other type throws
        // ClassCastException.
        return ((e1.y_2) delegate).o((Long) aLong);
    }

    @Override
    public final void b(Object obj) {
        // Both branches invoke the delegate as a Function1 with obj, so kind does not change the
        // outcome.
        switch (kind) {
            case 11:
                ((kotlin.jvm.functions.Function1) delegate).invoke(obj);
                break;
            default:
                ((kotlin.jvm.functions.Function1) delegate).invoke(obj);
                break;
        }
    }

    @Override
    public final Object c(
            final k1.i_2 completerHandle) {
        // Each branch hands the completer on and returns a text tag for the future it backs.
        switch (kind) {
            case 0:
                ((q1) delegate).x(
                        new e3_2(completerHandle, 4));
                return "Job.asListenableFuture";
            case 1: {
                // Calls shutdown.n.f() first. Only when shutdown.o.a() returns true is the value
                // of o fetched and reset under its own lock: b disabled, c cleared and d set to
                // -1.
                a0.e0_2 shutdown = (a0.e0_2) delegate;
                shutdown.n.f();

                if ((shutdown.o).a()) {
                    final j2_2 request =
                            (j2_2) shutdown.o.getValue();
                    synchronized (request.a) {
                        request.b.disable();
                        request.c.clear();
                        request.d = -1;
                    }
                }

                g5.b_2 cameraFuture;
                g0.t0_2 cameraRepository = shutdown.a;
                // Under the repository lock, an empty map b reuses the pending future d, or
                // l0.i_2.p when d is null. Otherwise every camera is moved out, released, and d is
                // returned.
                synchronized (cameraRepository.a) {
                    if (cameraRepository.b.isEmpty()) {
                        final g5.b_2 future = cameraRepository.d;
                        if (future == null) {
                            cameraFuture = l0.i_2.p;
                        } else {
                            cameraFuture = future;
                        }
                    } else {
                        if (cameraRepository.d == null) {
                            // Creates the deinit future once; the kind-18 callback passed to kb.a
                            // stores the completer it receives in cameraRepository.e under the
                            // same lock.
                            cameraRepository.d = kb.a(new MultiCallback(
                                    cameraRepository, 18));
                        }
                        // Cameras are copied into c before b is cleared below, so c still holds
                        // them after the map is emptied.
                        cameraRepository.c.addAll(cameraRepository.b.values());

                        final Iterator it = cameraRepository.b.values()
                                .iterator();
                        while (it.hasNext()) {
                            final g0.j0_2 camera = (g0.j0_2) it.next();
                            // Each camera's release result gets a DispatchRunnable of kind 9
                            // holding the repository and that camera, run through hb.a().
                            camera.release().a(
                                    new app.channel.DispatchRunnable(
                                            9,
                                            cameraRepository,
                                            camera),
                                    hb.a());
                        }

                        cameraRepository.b.clear();
                        cameraFuture = cameraRepository.d;
                    }
                }

                // When the camera future finishes, a0.d_2 runs with shutdown and the completer,
                // through shutdown.d.
                cameraFuture.a(
                                new a0.d_2(
                                        1,
                                        shutdown, completerHandle),
                                shutdown.d);
                return "CameraX shutdownInternal";
            }
            case 6:
                ((AtomicReference) delegate).set(
                        completerHandle);
                return "mReleasedFuture";
            case 18: {
                g0.t0_2 cameraRepository =
                        (g0.t0_2) delegate;
                synchronized (cameraRepository.a) {
                    cameraRepository.e = completerHandle;
                }
                return "CameraRepository-deinit";
            }
            default:
                t2_2 appServices = (t2_2) delegate;
                // Hands the completer to a DispatchRunnable of kind 13 on hb.d(). The tag joins
                // the delegate's string with the uptime, for example "X [fetch@52000]".
                hb.d().execute(
                        new app.channel.DispatchRunnable(13, appServices,
                                completerHandle));
                return appServices + " [fetch@" + SystemClock.uptimeMillis() + "]";
        }
    }

    @Override
    public final void d(g0.q1 imageReaderProxy) {
        switch (kind) {
            // Counts the reader in p under lock n before passing it on to imageReaderSession.d.
            case 2:
                final z1_2 imageReaderSession = (z1_2) delegate;
                synchronized (imageReaderSession.n) {
                    imageReaderSession.p++;
                }
                imageReaderSession.d(imageReaderProxy);
                break;
            default:
                c4.c_2 captureNode = (c4.c_2) delegate;
                try {
                    // A non-null image goes to captureNode.f. A null image or an
                    // IllegalStateException both report a failure to h, but only when a current
                    // request n exists; otherwise nothing is reported.
                    final u1_2 imageProxy = imageReaderProxy.acquireLatestImage();
                    final f0.o_2 currentRequest = (f0.o_2) captureNode.n;
                    // Logs the current request id, or "null" when there is none, plus whether the
                    // image was null, for example "OnImageAvailableListener: mCurrentRequest ID =
                    // 3, image.isNull = false".
                    final StringBuilder append = new StringBuilder(
                            "OnImageAvailableListener: mCurrentRequest ID = ").append(
                            currentRequest == null ? null : Integer.valueOf(currentRequest.a)).append(
                            ", image.isNull = ").append(imageProxy == null);

                    j0.s_2.a("CaptureNode", append.toString());

                    if (imageProxy != null) {
                        captureNode.f(imageProxy);
                    } else {
                        final f0.o_2 mCurrentRequest = (f0.o_2) captureNode.n;
                        if (mCurrentRequest != null) {
                            final int a = mCurrentRequest.a;
                            captureNode.h(new f0.e_2(a, new n1_2(
                                    "Failed to acquire latest image", 2, null)));
                        }
                    }
                } catch (IllegalStateException ex) {
                    // Unlike the null-image path, which passes a null cause, this failure carries
                    // the caught exception as its cause.
                    final f0.o_2 mCurrentRequest2 = (f0.o_2) captureNode.n;
                    if (mCurrentRequest2 != null) {
                        final int a2 = mCurrentRequest2.a;
                        captureNode.h(new f0.e_2(a2, new n1_2(
                                "Failed to acquire latest image", 2, ex)));
                    }
                }
                break;
        }
    }


    @Override
    public final boolean e(View view) {
        // Returns true at the first class the view is an instance of, subclasses included; an
        // empty array gives false.
        final Class[] array = (Class[]) delegate;
        for (int length = array.length, i = 0; i < length; ++i) {
            if (array[i].isInstance(view)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onMessage(Object o, io.flutter.plugin.common.BasicMessageChannel.Reply reply) {
        // Each case builds a reply list holding a single null on success; any Throwable inside the
        // try is replaced by la.a(throwable). Reply is called once per handled message, but only
        // errors inside the try become a reply.
        switch (kind) {
            case 22:
                final io.flutter.plugins.webviewflutter.b_2 host = (io.flutter.plugins.webviewflutter.b_2) delegate;
                ArrayList t = new ArrayList();
                final Number n = (Number) ((ArrayList) o).get(0);
                try {
                    Long victimInstanceId;

                    // A null id stays null, and any Number is narrowed to long, so an Integer 7
                    // from the codec becomes 7L.
                    if (n == null) {
                        victimInstanceId = null;
                    } else {
                        victimInstanceId = n.longValue();
                    }

                    // Looks up the object by id through host.a.f. requireNonNull turns a missing
                    // entry into a NullPointerException, which the catch sends back as an error
                    // reply.
                    final WebChromeClient.CustomViewCallback callback = (WebChromeClient.CustomViewCallback) host.a.f(
                            victimInstanceId);
                    Objects.requireNonNull(callback);

                    callback.onCustomViewHidden();

                    t.add(0, null);
                } catch (Throwable o2) {
                    t = la.a(o2);
                }
                reply.reply(t);
                break;
            case 23:
                // Wraps hostApi.p in a new e_2 and registers it under the given id through
                // hostApi.o.
                final events.CookieHost hostApi = (events.CookieHost) delegate;
                ArrayList t3 = new ArrayList();
                final Number n2 = (Number) ((ArrayList) o).get(0);
                try {
                    final Long victimInstanceId2;

                    if (n2 == null) {
                        victimInstanceId2 = null;
                    } else {
                        victimInstanceId2 = n2.longValue();
                    }

                    final io.flutter.plugins.webviewflutter.d_2 flutterApi = (io.flutter.plugins.webviewflutter.d_2) hostApi.p;
                    final io.flutter.plugins.webviewflutter.e_2 newWebChromeClient = new io.flutter.plugins.webviewflutter.e_2(flutterApi);

                    ((io.flutter.plugins.webviewflutter.b0_2) hostApi.o).a(victimInstanceId2,
                            newWebChromeClient);
                    t3.add(0, null);
                } catch (Throwable o3) {
                    t3 = la.a(o3);
                }
                reply.reply(t3);
                break;
            case 24:
                final io.flutter.plugins.webviewflutter.b_2 host2 = (io.flutter.plugins.webviewflutter.b_2) delegate;
                ArrayList t5 = new ArrayList();
                final ArrayList list = (ArrayList) o;
                // Message layout: index 0 is the id, 1 the string, 2 and 3 the two Booleans. A
                // null Boolean fails when unboxed for invoke, inside the try, so it is sent back
                // as an error.
                final Number n3 = (Number) list.get(0);
                final String s2 = (String) list.get(1);
                final Boolean b = (Boolean) list.get(2);
                final Boolean b2 = (Boolean) list.get(3);
                try {
                    final Long victimInstanceId3 = (n3 == null) ? null : n3.longValue();
                    final GeolocationPermissions.Callback geolocationPermissionsCallback = (GeolocationPermissions.Callback) host2.a.f(
                            victimInstanceId3);
                    Objects.requireNonNull(geolocationPermissionsCallback);

                    // Passes the string and the two Booleans to
                    // GeolocationPermissions.Callback.invoke as origin, allow and retain.
                    geolocationPermissionsCallback.invoke(s2, b, b2);

                    t5.add(0, null);
                } catch (Throwable o4) {
                    t5 = la.a(o4);
                }

                reply.reply(t5);
                break;
            case 25:
                final io.flutter.plugins.webviewflutter.p_2 state = (io.flutter.plugins.webviewflutter.p_2) delegate;
                ArrayList t7 = new ArrayList();
                try {
                    // Ignores the message payload and clears collections a, b, c and e of the
                    // manager reached through state.o.
                    final io.flutter.plugins.webviewflutter.b0_2 manager = ((n0_2) state.o).n;
                    manager.a.clear();
                    manager.b.clear();
                    manager.c.clear();
                    manager.e.clear();

                    t7.add(0, null);
                } catch (Throwable o5) {
                    t7 = la.a(o5);
                }
                reply.reply(t7);
                break;
            case 26:
                final io.flutter.plugins.webviewflutter.b_2 host3 = (io.flutter.plugins.webviewflutter.b_2) delegate;
                ArrayList t9 = new ArrayList();
                final Number n4 = (Number) ((ArrayList) o).get(0);
                try {
                    final Long victimInstanceId4 = (n4 == null) ? null : n4.longValue();
                    io.flutter.plugins.webviewflutter.b0_2 registry = host3.a;
                    // A missing or non-o0_2 instance is not an error here: destroy runs only for
                    // o0_2, while g() and removal of the id from c run regardless.
                    final Object instance = registry.f(victimInstanceId4);
                    if (instance instanceof io.flutter.plugins.webviewflutter.o0_2) {
                        ((io.flutter.plugins.webviewflutter.o0_2) instance).destroy();
                    }

                    registry.g();
                    registry.c.remove(victimInstanceId4);
                    t9.add(0, null);
                } catch (Throwable o6) {
                    t9 = la.a(o6);
                }
                reply.reply(t9);
                break;
            default:
                final a0.a0_2 session = (a0.a0_2) delegate;
                ArrayList t11 = new ArrayList();
                final ArrayList list2 = (ArrayList) o;
                // Message layout: index 0 is the id, 1 the string passed into the new c0_2 with
                // session.q and the Handler session.r, which is then registered under the id
                // through session.o.
                final Number n5 = (Number) list2.get(0);
                final String s3 = (String) list2.get(1);
                try {
                    final Long victimInstanceId5;

                    if (n5 == null) {
                        victimInstanceId5 = null;
                    } else {
                        victimInstanceId5 = n5.longValue();
                    }

                    final Object p2 = session.p;
                    final io.flutter.plugins.webviewflutter.d_2 injectedContext = (io.flutter.plugins.webviewflutter.d_2) session.q;
                    final Handler injectedObject = (Handler) session.r;
                    final io.flutter.plugins.webviewflutter.c0_2 channel = new io.flutter.plugins.webviewflutter.c0_2(
                            injectedContext, s3, injectedObject);
                    ((io.flutter.plugins.webviewflutter.b0_2) session.o).a(victimInstanceId5,
                            channel);
                    t11.add(0, null);
                } catch (Throwable o7) {
                    t11 = la.a(o7);
                }
                reply.reply(t11);
                break;
        }
    }

    public final void onBitmapCaptured(Bitmap bitmap) {
        final b8.a0_2 flutterResult = (b8.a0_2) delegate;

        // A null bitmap is answered with a "Snapshot failure" error, and no bytes are sent.
        if (bitmap == null) {
            p4.l0_2.a(flutterResult,
                    new b8.k_2("Snapshot failure", "Unable to take snapshot", null));
            return;
        }
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 has no effect on the output. The bitmap is
        // recycled right after encoding, so the caller must not use it again.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        final byte[] byteArray = byteArrayOutputStream.toByteArray();
        bitmap.recycle();
        flutterResult.g(new h8.h_2(byteArray));
    }


    @Override
    public final void reply(Object o) {
        switch (kind) {
            case 28:
                // Each string is parsed to a Uri in list order, and the array is delivered only
                // when flag a is true. When a is false the ValueCallback is never called; an empty
                // list gives an empty array.
                final io.flutter.plugins.webviewflutter.i0_2 fileChooserParams = (io.flutter.plugins.webviewflutter.i0_2) delegate;
                final List list = (List) o;
                final boolean a = fileChooserParams.a;
                final ValueCallback valueCallback = fileChooserParams.b;
                if (a) {
                    final Uri[] array = new Uri[list.size()];
                    for (int i = 0; i < list.size(); ++i) {
                        array[i] = Uri.parse((String) list.get(i));
                    }
                    valueCallback.onReceiveValue(array);
                    break;
                }
                break;
            default:
                ((io.flutter.plugins.webviewflutter.h0) delegate).a(null);
                break;
        }
    }

    @Override
    public final Object construct() {
        Object o = null;
        switch (kind) {
            case 20:
                final Constructor constructor = (Constructor) delegate;

                try {
                    // A null varargs array means the constructor is called with no arguments.
                    o = constructor.newInstance(null);
                } catch (InstantiationException cause) {
                    // Only InstantiationException is wrapped and thrown here. The other two
                    // failures go to q2.a_2.i, and if that returns, construct returns null.
                    throw new RuntimeException(
                            "Failed to invoke constructor '" + j6.c_2.b(constructor) +
                                    "' with no args",
                            cause);
                } catch (final InvocationTargetException ex) {
                    q2.a_2.i(
                            "Failed to invoke constructor '" + j6.c_2.b(constructor) +
                                    "' with no args", ex.getCause());
                } catch (IllegalAccessException e) {
                    final ua helper = j6.c_2.a;
                    q2.a_2.i(
                            "Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                            e);
                }
                break;
            default:
                final Class clazz = (Class) delegate;
                try {
                    // Creates the instance without running any constructor, and wraps every
                    // failure in a RuntimeException that names the class.
                    o = com.google.gson.internal.UnsafeAllocator.INSTANCE.newInstance(clazz);
                } catch (final Exception ex2) {
                    throw new RuntimeException("Unable to create instance of " + clazz +
                            ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                            ex2);
                }
                break;
        }
        return o;
    }

    @Override
    public final void onComplete(tasks.PendingResult task) {
        // Closes the scanner whenever the task completes, whatever its outcome.
        final BarcodeScanner barcodeScanner = (BarcodeScanner) delegate;
        barcodeScanner.close();
    }

    @Override
    public final void onFailure(Exception ex) {
        switch (kind) {
            case 12:
                // Kind 12 reports through the controller's errorSender; the default branch invokes
                // the delegate function directly.
                app.channel.StateEventSender d = ((app.channel.ScannerController) (delegate)).errorSender;
                final app.channel.StateEventSender stateEventSender = d;
                // Falls back to toString() when there is no localized message, so an exception
                // with no message sends just its class name.
                String s = ex.getLocalizedMessage();
                if (s == null) {
                    s = ex.toString();
                }
                stateEventSender.invoke(s);
                break;
            default:
                kotlin.jvm.functions.Function1 e = (kotlin.jvm.functions.Function1) delegate;
                final kotlin.jvm.functions.Function1 sender = e;
                String s2 = ex.getLocalizedMessage();
                if (s2 == null) {
                    s2 = ex.toString();
                }
                sender.invoke(s2);
                break;
        }
    }

    @Override
    public final boolean setZoom(float n) {
        final app.channel.ZoomHandler zoomHandler = (app.channel.ZoomHandler) delegate;
        try {
            final app.channel.ScannerController x = zoomHandler.controller;
            // getClass() throws NullPointerException when x is null. Only ZoomWhenStoppedException is caught, so
            // that exception escapes.
            x.getClass();
            // Widening to double and narrowing back to float gives the same value, so the
            // requested zoom is passed through unchanged.
            final double n2 = n;
            final w0.b_2 h = x.camera;
            // A missing h is turned into ZoomWhenStoppedException, which makes setZoom return false.
            if (h == null) {
                throw new app.channel.ZoomWhenStoppedException();
            }
            // When h.a() returns null no zoom is applied, yet setZoom still returns true.
            final g0.g0_2 a = h.a();
            if (a != null) {
                ((g0.b_2) a).l((float) n2);
            }
            return true;
        } catch (app.channel.ZoomWhenStoppedException ex) {
            return false;
        }
    }

    /**
     * General constructor; the caller must pair delegate with the type that kind's branches cast
     * it to.
     */
    public MultiCallback(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }
}
