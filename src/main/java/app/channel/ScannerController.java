package app.channel;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;

import app.webview.callbacks.MultiCallback;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.common.InputImage;

import data.ResultData;

import io.flutter.view.TextureRegistry;

import java.io.IOException;
import java.util.List;

import kotlin.jvm.internal.Ref.ObjectRef;
import tasks.PendingResult;
import tasks.TaskRunners;

/**
 * The barcode scanner: binds a camera, hands each of its frames to the ML Kit scanner, whose results
 * BarcodeResultMapper filters and reports, and passes the camera's torch and zoom state on as events.
 */
public final class ScannerController {
    /** Sends the barcodes found in a frame. */
    public final BarcodeSender barcodeSender;
    /** Reports a frame the scanner failed on. */
    public final StateEventSender errorSender;
    /** The bound camera; null while stopped. */
    public w0.b_2 camera;
    /** The raw values last reported, for NO_DUPLICATES. */
    public List lastRawValues;
    /** The scan window: left, top, right, bottom as fractions of the frame; null for the whole frame. */
    public List scanWindow;
    public g7.DetectionSpeed speed;
    /** Whether the frame's image is sent with its barcodes. */
    public boolean returnImage;
    private final Activity activity;
    private final TextureRegistry textures;
    private final androidx.lifecycle.a0_2 torchObserver;
    private final androidx.lifecycle.a0_2 zoomObserver;
    private BarcodeScanner scanner;
    private TextureRegistry.SurfaceProducer texture;

    public ScannerController(Activity activity, TextureRegistry textures, ZoomHandler owner) {
        this.activity = activity;
        this.textures = textures;
        barcodeSender = new BarcodeSender(owner);
        errorSender = new StateEventSender(owner, 2);
        ResultConverter torchState = new ResultConverter(0, new StateEventSender(owner, 3));
        ResultConverter zoomState = new ResultConverter(1, new StateEventSender(owner, 4));
        torchObserver = torchState::invoke;
        zoomObserver = zoomState::invoke;
    }

    /** Binds the camera facing facing (0 front, 1 back); onStarted gets the start parameters, onError the failure. */
    public final void start(g7.DetectionSpeed speed, int facing, int formats, boolean returnImage, List scanWindow, kotlin.jvm.functions.Function1 onStarted, kotlin.jvm.functions.Function1 onError) {
        if (this.camera != null) {
            onError.invoke(new ScannerAlreadyStartedException());
            return;
        }
        w0.b_2 camera;
        try {
            camera = w0.b_2.bind(facing, this::analyze);
        } catch (IllegalStateException e) {
            onError.invoke(new ScannerCameraException());
            return;
        }
        if (camera == null) {
            onError.invoke(new ScannerNoCameraException());
            return;
        }
        this.speed = speed;
        this.returnImage = returnImage;
        this.scanWindow = scanWindow;
        lastRawValues = null;
        scanner = BarcodeScanning.getClient(options(formats));
        texture = textures.createSurfaceProducer();
        this.camera = camera;
        g0.k1_2 info = (g0.k1_2) camera.b();
        info.torchState.f(torchObserver);
        info.zoomState.f(zoomObserver);
        boolean landscape = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        onStarted.invoke(new ResultData(info.resolution.getWidth(), info.resolution.getHeight(), landscape ? "landscape" : "portrait", info.c(), false, (Integer) info.torchState.d(), texture.id(), w0.b_2.DEVICE.size(), info.lensFacing));
    }

    public final void stop() {
        if (camera == null) {
            return;
        }
        g0.k1_2 info = (g0.k1_2) camera.b();
        info.torchState.j(torchObserver);
        info.zoomState.j(zoomObserver);
        camera.unbind();
        camera = null;
        scanner.close();
        texture.release();
    }

    /** One frame from the camera: its barcodes go to BarcodeResultMapper, a failure to errorSender. */
    private void analyze(a0.o2_2 frame) {
        Bitmap bitmap = frame.toBitmap();
        InputImage image = InputImage.fromBitmap(bitmap, frame.r.e());
        ObjectRef bitmapRef = new ObjectRef();
        if (returnImage) {
            bitmapRef.element = bitmap;
        }
        PendingResult task = scanner.process(image);
        task.addSuccessListener(TaskRunners.direct, new MultiCallback(new BarcodeResultMapper(this, frame, image, bitmapRef, 0), 11));
        task.addFailureListener(TaskRunners.direct, new MultiCallback(this, 12));
    }

    /** The barcodes in the image file at uri, by a scanner of its own: the list to onSuccess, a failure to onError. */
    public final void analyzeImage(Uri uri, int formats, kotlin.jvm.functions.Function1 onSuccess, kotlin.jvm.functions.Function1 onError) throws IOException {
        InputImage image = InputImage.fromFilePath(activity, uri);
        BarcodeScanner imageScanner = BarcodeScanning.getClient(options(formats));
        PendingResult task = imageScanner.process(image);
        task.addSuccessListener(TaskRunners.direct, new MultiCallback(new ResultConverter(2, onSuccess), 13));
        task.addFailureListener(TaskRunners.direct, new MultiCallback(onError, 13));
        task.addCompleteListener(TaskRunners.direct, new MultiCallback(imageScanner, 13));
    }

    private static BarcodeScannerOptions options(int formats) {
        return new BarcodeScannerOptions.Builder().setBarcodeFormats(formats).build();
    }
}
