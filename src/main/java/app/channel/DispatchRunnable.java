/*
 * Bundles many unrelated one-shot tasks into a single Runnable, so each can be posted to a handler
 * or executor; type picks the task, and target and payload supply its two inputs. The tasks
 * include forwarding scanner events, errors and replies to Flutter, pruning camera registries,
 * completing value callbacks, releasing surfaces, and creating or registering surfaces for two
 * processor classes. The object holds no state beyond its three final fields, so running the same
 * instance again repeats the same task.
 */
package app.channel;

import a0.e1_2;
import a0.i1_2;
import a0.k2_2;
import a0.m2_2;
import a0.t2_2;
import a0.w2;
import a0.x1;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.util.Size;
import android.view.Surface;

import d9.e0_2;

import g0.b1_2;
import g0.f1_2;
import g0.h0;
import g0.j0_2;
import g0.m0_2;
import g0.n0_2;
import g0.t0_2;
import g0.v1_2;
import g0.z1_2;

import io.flutter.plugins.webviewflutter.c0_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;

import p4.aa;
import p4.oa;

import q.n3_2;

import events.CookieHost;

import t.h1_2;

// Runs one of several small tasks on the target and payload, chosen by type.
public final class DispatchRunnable implements Runnable {
    /**
     * Each case casts target and payload to its own types, so the type and the pair passed to the
     * constructor must agree, or run throws ClassCastException.
     */
    public final int type;
    public final Object target;
    public final Object payload;

    public DispatchRunnable(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.type) {
            // Sends payload as an event only while a sink is stored in sinkHolder.o; when nothing
            // is listening the value is dropped.
            case 0: {
                CookieHost sinkHolder = (CookieHost) this.target;
                u7.h_2 eventSink = (u7.h_2) sinkHolder.o;
                if (eventSink != null) {
                    eventSink.success(payload);
                    break;
                }
                break;
            }
            case 1: {
                CookieHost sinkHolder = (CookieHost) this.target;
                String message = (String) this.payload;
                u7.h_2 channelEventSink = (u7.h_2) sinkHolder.o;
                if (channelEventSink != null) {
                    n8.f_2 streamHandler = channelEventSink.b;
                    // The error envelope goes out only when the sink's flag a reads false and the
                    // stream handler's reference p still holds this same sink; otherwise the
                    // message is dropped without notice. It is encoded with the channel codec and
                    // sent under the channel name straight through the messenger.
                    if (!channelEventSink.a.get() && ((AtomicReference) streamHandler.p).get() == channelEventSink) {
                        io.flutter.plugin.common.EventChannel eventChannel = (io.flutter.plugin.common.EventChannel) streamHandler.q;
                        eventChannel.messenger.send(eventChannel.name, eventChannel.codec.encodeErrorEnvelope("MOBILE_SCANNER_BARCODE_ERROR", message, null));
                        break;
                    }
                }
                break;
            }
            case 2: {
                DeviceOrientationHandler deviceOrientationHandler = (DeviceOrientationHandler) this.target;
                t7.g_2 deviceOrientation = (t7.g_2) this.payload;
                u7.h_2 eventSink = deviceOrientationHandler.eventSink;
                if (eventSink != null) {
                    // The orientation enum is converted by aa.a before sending;
                    // DisplayRotationListener posts this case to the main looper.
                    eventSink.success(aa.a(deviceOrientation));
                    break;
                }
                break;
            }
            case 3: {
                ZoomHandler handler = (ZoomHandler) this.target;
                List list = (List) this.payload;
                io.flutter.plugin.common.MethodChannel.Result result = handler.pendingAnalyzeResult;
                if (result != null) {
                    // The pending analyze call gets a map of the form {name: barcode, data: list}.
                    result.success(kotlin.collections.MapsKt.mapOf(new kotlin.Pair("name", "barcode"), new kotlin.Pair("data", list)));
                }
                // pendingAnalyzeResult is cleared even when it was already null, so each pending
                // result is answered at most once and later callbacks find nothing to answer.
                handler.pendingAnalyzeResult = null;
                break;
            }
            case 4: {
                ZoomHandler handler = (ZoomHandler) this.target;
                String message = (String) this.payload;
                io.flutter.plugin.common.MethodChannel.Result result = handler.pendingAnalyzeResult;
                if (result != null) {
                    // This follows the same one-shot rule as case 3, but the caller receives an
                    // error with code MOBILE_SCANNER_BARCODE_ERROR and the payload as its message.
                    result.error("MOBILE_SCANNER_BARCODE_ERROR", message, null);
                }
                handler.pendingAnalyzeResult = null;
                break;
            }
            case 5: {
                io.flutter.plugin.common.MethodChannel.Result result3 = (io.flutter.plugin.common.MethodChannel.Result) this.target;
                data.ResultData startParameters = (data.ResultData) this.payload;
                // The start reply nests width and height under size; each of the other keys copies
                // one ResultData field.
                result3.success(kotlin.collections.MapsKt.mapOf(new kotlin.Pair("textureId", startParameters.textureId), new kotlin.Pair("size", kotlin.collections.MapsKt.mapOf(new kotlin.Pair("width", startParameters.width), new kotlin.Pair("height", startParameters.height))), new kotlin.Pair("naturalDeviceOrientation", startParameters.naturalOrientation), new kotlin.Pair("handlesCropAndRotation", startParameters.handlesCropAndRotation), new kotlin.Pair("sensorOrientation", startParameters.sensorOrientation), new kotlin.Pair("currentTorchState", startParameters.torchState), new kotlin.Pair("numberOfCameras", startParameters.numberOfCameras), new kotlin.Pair("cameraDirection", startParameters.lensFacing)));
                break;
            }
            case 6: {
                n0_2 cameraAttachController = (n0_2) this.target;
                Set<a0.v_2> set = (Set<a0.v_2>) this.payload;
                t4.l_2 registry = cameraAttachController.a;
                oa.a();
                // All removal happens while holding registry.b, so other code that takes that lock
                // never sees a partly pruned map.
                synchronized (registry.b) {
                    for (a0.v_2 removed : set) {
                        Iterable iterable = ((HashMap) registry.h).keySet();
                        // Matching keys are gathered first and removed afterwards, because
                        // removing from the HashMap while iterating its keySet would throw
                        // ConcurrentModificationException. A key matches when its field a equals
                        // that of an entry in the payload set, so one entry can remove several
                        // keys.
                        ArrayList matching = new ArrayList();
                        for (Object candidate : iterable) {
                            if (((a0.v_2) candidate).a.equals(removed.a)) {
                                matching.add(candidate);
                            }
                        }
                        for (Object match : matching) {
                            ((HashMap) registry.h).remove((a0.v_2) match);
                        }
                    }
                }
                break;
            }
            case 7: {
                j0_2 camera = (j0_2) this.target;
                androidx.lifecycle.a0_2 observer = (androidx.lifecycle.a0_2) this.payload;
                camera.o().Q().j(observer);
                break;
            }
            case 8: {
                h0 cameraLifecycleOwner = (h0) this.target;
                m0_2 cameraStateObserver = (m0_2) this.payload;
                cameraLifecycleOwner.Q().f(cameraStateObserver);
                break;
            }
            case 9: {
                t0_2 cameraRepository = (t0_2) this.target;
                j0_2 camera2 = (j0_2) this.payload;
                // Under lock a the camera leaves set c, and only when c becomes empty is e called
                // with null and both e and d reset. At that moment e must be non-null, since
                // getClass() throws NullPointerException otherwise.
                synchronized (cameraRepository.a) {
                    cameraRepository.c.remove(camera2);
                    if (cameraRepository.c.isEmpty()) {
                        cameraRepository.e.getClass();
                        cameraRepository.e.a(null);
                        cameraRepository.e = null;
                        cameraRepository.d = null;
                    }
                }
                break;
            }
            case 10: {
                b1_2 futureWrapper = (b1_2) this.target;
                z1_2 valueCallback = (z1_2) this.payload;
                try {
                    // Declares the checked exceptions caught below; never thrown here.
                    if (false) {
                        throw (ExecutionException) null;
                    }
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    // The value from futureWrapper.n.o goes to valueCallback.a, and the catch
                    // clause sends an ExecutionException or InterruptedException to onError
                    // instead.
                    valueCallback.a(futureWrapper.n.o);
                    return;
                } catch (ExecutionException | InterruptedException e) {
                    valueCallback.onError(e);
                    return;
                }
            }
            case 11: {
                f1_2 deferrableSurface = (f1_2) this.target;
                String stackTrace = (String) this.payload;
                try {
                    // Blocks until future e finishes; on success it calls e with the message, the
                    // static counter m after decrementing it, and the current value of l.
                    deferrableSurface.e.get();
                    deferrableSurface.e("Surface terminated", f1_2.m.decrementAndGet(), f1_2.l.get());
                    return;
                } catch (Exception e2) {
                    // A failed wait is logged with the stack trace text taken from payload, then
                    // raised as IllegalArgumentException carrying the closed flag c and use count
                    // b, read under lock a.
                    j0.s_2.b("DeferrableSurface", "Unexpected surface termination for " + deferrableSurface + "\nStack Trace:\n" + stackTrace);
                    synchronized (deferrableSurface.a) {
                        throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", deferrableSurface, deferrableSurface.c, Integer.valueOf(deferrableSurface.b)), e2);
                    }
                }
            }
            case 12: {
                t2_2 observable = (t2_2) this.target;
                z1_2 valueCallback2 = (z1_2) this.payload;
                v1_2 stateValue = (v1_2) ((androidx.lifecycle.z_2) observable.o).d();
                // With no current value the callback is simply not called, whereas case 13 reports
                // that situation to its completer as an IllegalStateException.
                if (stateValue != null) {
                    valueCallback2.a(stateValue.a);
                    return;
                }
                return;
            }
            case 13: {
                t2_2 observable2 = (t2_2) this.target;
                k1.i_2 completer = (k1.i_2) this.payload;
                v1_2 stateValue2 = (v1_2) ((androidx.lifecycle.z_2) observable2.o).d();
                if (stateValue2 == null) {
                    completer.c(new IllegalStateException("Observable has not yet been initialized with a value."));
                    return;
                } else {
                    completer.a(stateValue2.a);
                    return;
                }
            }
            case 14: {
                Map.Entry entry = (Map.Entry) this.target;
                v1_2 stateValue3 = (v1_2) this.payload;
                z1_2 observer2 = (z1_2) entry.getKey();
                // getClass() rejects a null state value with NullPointerException before the
                // observer stored as the entry's key is called.
                stateValue3.getClass();
                observer2.a(stateValue3.a);
                return;
            }
            case 15: {
                c0_2 javaScriptChannel = (c0_2) this.target;
                String message3 = (String) this.payload;
                io.flutter.plugins.webviewflutter.d_2 flutterApi = javaScriptChannel.c;
                io.flutter.plugins.webviewflutter.q_2 replyCallback = new io.flutter.plugins.webviewflutter.q_2(13);
                Long identifier = flutterApi.b.e(javaScriptChannel);
                // When no identifier is registered for this channel, i1_2.q is called and nothing
                // is sent. Otherwise the list [identifier, message] goes to the postMessage
                // channel with the standard codec, and i5.b0_2 wrapping replyCallback handles the
                // reply.
                if (identifier == null) {
                    i1_2.q("Could not find identifier for JavaScriptChannel.");
                    return;
                }
                new io.flutter.plugin.common.BasicMessageChannel(flutterApi.a, "dev.flutter.pigeon.webview_flutter_android.JavaScriptChannelFlutterApi.postMessage", new io.flutter.plugin.common.StandardMessageCodec(), null, 19).send(new ArrayList(Arrays.asList(identifier, message3)), new i5.b0_2(replyCallback, 23));
                return;
            }
            case 16: {
                e1_2 blockingTask = (e1_2) this.target;
                CountDownLatch countDownLatch = (CountDownLatch) this.payload;
                try {
                    blockingTask.run();
                    return;
                } finally {
                    countDownLatch.countDown();
                }
            }
            case 17: {
                ((androidx.core.util.Consumer) this.target).accept((a0.g_2) this.payload);
                return;
            }
            case 18: {
                l.q_2 captureCallback = (l.q_2) this.target;
                CameraCaptureSession cameraCaptureSession = (CameraCaptureSession) this.payload;
                // The abort is reported to the wrapped callback a with sequence id -1.
                captureCallback.a.onCaptureSequenceAborted(cameraCaptureSession, -1);
                return;
            }
            case 19: {
                h1_2 captureSessionOwner = (h1_2) this.target;
                t.i1_2 captureSessionState = (t.i1_2) this.payload;
                captureSessionOwner.f(captureSessionState);
                return;
            }
            case 20: {
                Surface surface = (Surface) this.target;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.payload;
                // The Surface is released before the SurfaceTexture that backs it.
                surface.release();
                surfaceTexture.release();
                return;
            }
            case 21: {
                n3_2 threadLocalGuard = (n3_2) this.target;
                Runnable runnable = (Runnable) this.payload;
                ThreadLocal guardFlag = threadLocalGuard.c;
                // Flag c is set only while runnable runs on this thread; finally removes it even
                // if runnable throws, so later work on the same thread does not see it.
                guardFlag.set(Boolean.TRUE);
                try {
                    runnable.run();
                    return;
                } finally {
                    guardFlag.remove();
                }
            }
            case 22: {
                q0.e_2 processor = (q0.e_2) this.target;
                q0.a_2 listener = (q0.a_2) this.payload;
                processor.k.add(listener);
                return;
            }
            case 23: {
                q0.e_2 processor2 = (q0.e_2) this.target;
                q0.o_2 surfaceOutput = (q0.o_2) this.payload;
                // Gets a Surface for this output with processor2.c as executor and an m0.c_2 of
                // kind 1 as callback, hands it to renderer a through g, and records it in map h
                // keyed by the output.
                Surface outputSurface = surfaceOutput.b(processor2.c, new m0.c_2(1, processor2, surfaceOutput));
                processor2.a.g(outputSurface);
                processor2.h.put(surfaceOutput, outputSurface);
                return;
            }
            case 24: {
                q0.e_2 processor3 = (q0.e_2) this.target;
                w2 surfaceRequest = (w2) this.payload;
                // Raises counter i, runs the s0.i_2 checks on renderer fields a and c, then builds
                // a SurfaceTexture on renderer texture m with buffers sized to the request; a Size
                // of 1280 by 720 gives 1280 by 720 buffers.
                processor3.i++;
                q0.g_2 renderer = processor3.a;
                s0.i_2.d(renderer.a, true);
                s0.i_2.c(renderer.c);
                SurfaceTexture surfaceTexture2 = new SurfaceTexture(renderer.m);
                Size size = surfaceRequest.b;
                surfaceTexture2.setDefaultBufferSize(size.getWidth(), size.getHeight());
                Surface surface2 = new Surface(surfaceTexture2);
                k0.d_2 executor = processor3.c;
                // The request first gets a k2_2 callback on executor c, then the new Surface
                // together with a q0.d_2 holding the texture and surface; new frames then call
                // processor3 on handler d.
                surfaceRequest.b(executor, new k2_2(5, processor3, surfaceRequest));
                surfaceRequest.a(surface2, executor, new q0.d_2(processor3, surfaceRequest, surfaceTexture2, surface2));
                surfaceTexture2.setOnFrameAvailableListener(processor3, processor3.d);
                return;
            }
            case 25: {
                q0.o_2 surfaceOutput2 = (q0.o_2) this.target;
                ((androidx.core.util.Consumer) ((AtomicReference) this.payload).get()).accept(new a0.l_2(surfaceOutput2));
                return;
            }
            case 26: {
                r0.e_2 processor4 = (r0.e_2) this.target;
                w2 surfaceRequest2 = (w2) this.payload;
                processor4.e++;
                r0.c_2 renderer2 = processor4.a;
                // Flag f of the request picks renderer texture n or o. The primary texture is
                // stored in i with no frame listener set here, while the secondary is stored in j
                // and gets processor4 as its frame listener on handler d.
                boolean primary = surfaceRequest2.f;
                Size size2 = surfaceRequest2.b;
                s0.i_2.d(renderer2.a, true);
                s0.i_2.c(renderer2.c);
                SurfaceTexture surfaceTexture3 = new SurfaceTexture(primary ? renderer2.n : renderer2.o);
                surfaceTexture3.setDefaultBufferSize(size2.getWidth(), size2.getHeight());
                Surface surface3 = new Surface(surfaceTexture3);
                surfaceRequest2.a(surface3, processor4.c, new r0.d_2(processor4, surfaceTexture3, surface3));
                if (primary) {
                    processor4.i = surfaceTexture3;
                    return;
                } else {
                    processor4.j = surfaceTexture3;
                    surfaceTexture3.setOnFrameAvailableListener(processor4, processor4.d);
                    return;
                }
            }
            case 27: {
                r0.e_2 processor5 = (r0.e_2) this.target;
                q0.o_2 surfaceOutput3 = (q0.o_2) this.payload;
                // Same steps as case 23 for the r0 processor, with an m0.c_2 of kind 2.
                Surface outputSurface2 = surfaceOutput3.b(processor5.c, new m0.c_2(2, processor5, surfaceOutput3));
                processor5.a.g(outputSurface2);
                processor5.h.put(surfaceOutput3, outputSurface2);
                return;
            }
            case 28: {
                kotlin.jvm.internal.Ref.ObjectRef objectRef = (kotlin.jvm.internal.Ref.ObjectRef) this.target;
                kotlin.jvm.internal.Ref.ObjectRef objectRef2 = (kotlin.jvm.internal.Ref.ObjectRef) this.payload;
                // Both elements are read when the task runs and passed to e0_2.f, the first before
                // the second.
                e0_2.f((d9.a0_2) objectRef.element);
                e0_2.f((d9.a0_2) objectRef2.element);
                return;
            }
            default: {
                // Any type above 28 lands here: config.a is copied into a new set when config is
                // non-null, then useCase.h is cast to m2_2 and checked for null.
                c0.c_2 config = (c0.c_2) this.target;
                x1 useCase = (x1) this.payload;
                Set set2 = new HashSet<>();
                if (config != null) {
                    set2.addAll(config.a);
                }
                ((m2_2) useCase.h).getClass();
                return;
            }
        }
    }
}
