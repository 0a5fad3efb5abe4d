/*
 * Handles the outcome of one asynchronous step, with mode choosing between two unrelated jobs. In
 * mode 0 it receives the barcodes detected in a camera frame, may drop a repeat of the previous
 * frame's raw values, keeps only barcodes whose corners all lie inside the scan window, and then
 * either reports them with the image size at once or passes them to ReturnImageTask. Every mode-0
 * path that does not hand off to ReturnImageTask closes the frame before returning. In any other
 * mode it receives a Throwable, possibly null, and either starts the request again through b2_2 or
 * completes the request's completable with the error or the deferred value.
 */
package app.channel;

import a0.n1_2;
import a0.o2_2;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import d9.e0_2;
import d9.n0_2;

import g0.h0;
import g0.k1_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.math.MathKt;

import q.b2_2;
import q.d2_2;
import q.z1_2;

/**
 * Fields are held untyped and cast per mode, so the argument to invoke must match: a List of
 * Barcode in mode 0, and a Throwable or null otherwise.
 */
public final class BarcodeResultMapper implements kotlin.jvm.functions.Function1 {
    public final int mode;
    public final Object scanner;
    public final Object imageProxy;
    public final Object inputImage;
    public final Object bitmapHolder;

    public BarcodeResultMapper(Object scanner, Object imageProxy, Object inputImage, Object bitmapHolder, int mode) {
        this.mode = mode;
        this.scanner = scanner;
        this.imageProxy = imageProxy;
        this.inputImage = inputImage;
        this.bitmapHolder = bitmapHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                ScannerController mobileScanner = (ScannerController) this.scanner;
                o2_2 imageProxyInfo = (o2_2) this.imageProxy;
                boolean upright = true;
                int imageHeight = imageProxyInfo.t;
                int imageWidth = imageProxyInfo.s;
                InputImage mlImage = (InputImage) this.inputImage;
                kotlin.jvm.internal.Ref.ObjectRef bitmapRef = (kotlin.jvm.internal.Ref.ObjectRef) this.bitmapHolder;
                List list = (List) obj;
                // With NO_DUPLICATES, a frame whose sorted non-null raw values equal the stored
                // list is closed without reporting; because of the sort, order does not matter, so
                // [B, A] after [A, B] counts as a repeat.
                if (mobileScanner.speed == g7.DetectionSpeed.NO_DUPLICATES) {
                    list.getClass();
                    ArrayList rawValues = new ArrayList();
                    for (Barcode barcode : (List<Barcode>) list) {
                        String rawValue = barcode.getRawValue();
                        if (rawValue != null) {
                            rawValues.add(rawValue);
                        }
                    }
                    List scannedValues = kotlin.collections.CollectionsKt.sorted(rawValues);
                    if (scannedValues.equals(mobileScanner.lastRawValues)) {
                        imageProxyInfo.close();
                        break;
                    }
                    // An empty result never replaces lastRawValues, so a code that leaves the view
                    // and returns still counts as a repeat: frames [A], then [], then [A] report A
                    // only once.
                    if (!scannedValues.isEmpty()) {
                        mobileScanner.lastRawValues = scannedValues;
                    }
                }
                ArrayList barcodeMaps = new ArrayList();
                barcodes: for (Barcode barcode : (List<Barcode>) list) {
                    // Without a scan window every barcode is kept; with one, barcodes that have no
                    // corner points are dropped.
                    List scanWindow = mobileScanner.scanWindow;
                    if (scanWindow == null) {
                        barcode.getClass();
                        barcodeMaps.add(BarcodeMaps.toMap(barcode));
                    } else {
                        barcode.getClass();
                        Point[] points = barcode.getCornerPoints();
                        if (points != null) {
                            try {
                                // The window holds fractions of the upright image, so width and
                                // height swap at 90 or 270 degrees. Example: imageWidth 640 and
                                // imageHeight 480 at 90 degrees give 480 by 640, and a window
                                // [0.25, 0.25, 0.75, 0.75] becomes Rect(120, 160, 360, 480).
                                int rotationDegrees = imageProxyInfo.r.e();
                                int rotatedWidth = rotationDegrees % 180 == 0 ? imageWidth : imageHeight;
                                int rotatedHeight = rotationDegrees % 180 == 0 ? imageHeight : imageWidth;
                                float scaleX = rotatedWidth;
                                int left = MathKt.roundToInt(((Number) scanWindow.get(0)).floatValue() * scaleX);
                                float scaleY = rotatedHeight;
                                int top = MathKt.roundToInt(((Number) scanWindow.get(1)).floatValue() * scaleY);
                                int right = MathKt.roundToInt(((Number) scanWindow.get(2)).floatValue() * scaleX);
                                int bottom = MathKt.roundToInt(((Number) scanWindow.get(3)).floatValue() * scaleY);
                                Rect rect = new Rect(left, top, right, bottom);
                                // Every corner must fall inside, and one corner outside skips the
                                // barcode; Rect.contains treats right and bottom as exclusive, so
                                // a corner lying exactly on those edges counts as outside.
                                for (Point point : points) {
                                    if (!rect.contains(point.x, point.y)) {
                                        continue barcodes;
                                    }
                                }
                            } catch (IllegalArgumentException unused) {
                                // An IllegalArgumentException during the window check skips only
                                // this barcode, and the loop goes on with the next.
                                continue;
                            }
                            barcodeMaps.add(BarcodeMaps.toMap(barcode));
                        }
                    }
                }
                // When nothing is left after filtering, the frame is closed and nothing is
                // reported.
                if (barcodeMaps.isEmpty()) {
                    imageProxyInfo.close();
                    break;
                } else {
                    w0.b_2 camera = mobileScanner.camera;
                    h0 cameraInfo = camera != null ? camera.b() : null;
                    // The reported width and height follow the camera info's c() value: when it is
                    // not a multiple of 180 they swap, so 90 makes the reported width the ML image
                    // height. With no camera the value counts as 0, so nothing swaps.
                    if ((cameraInfo != null ? ((k1_2) cameraInfo).c() : 0) % 180 != 0) {
                        upright = false;
                    }
                    // Here the bitmap is recycled and the frame closed once the results are
                    // reported; in the other branch both are handed to ReturnImageTask and not closed here.
                    if (!mobileScanner.returnImage) {
                        mobileScanner.barcodeSender.sendBarcode(barcodeMaps, null, upright ? mlImage.getWidth() : mlImage.getHeight(), upright ? mlImage.getHeight() : mlImage.getWidth());
                        Bitmap bitmap = (Bitmap) bitmapRef.element;
                        if (bitmap != null) {
                            bitmap.recycle();
                        }
                        imageProxyInfo.close();
                        break;
                    } else {
                        k9.f_2 dispatcher = n0_2.a;
                        e0_2.r(e0_2.b(k9.e_2.p), null, new ReturnImageTask(bitmapRef, imageProxyInfo, mobileScanner, barcodeMaps, null), 3);
                        break;
                    }
                }
            }
            // Any mode other than 0 lands here, and obj is then a Throwable or null from the
            // session step.
            default: {
                d2_2 session = (d2_2) this.scanner;
                d9.h0 deferred = (d9.h0) this.imageProxy;
                z1_2 request = (z1_2) this.inputImage;
                q.o2_2 captureRequest = (q.o2_2) this.bitmapHolder;
                Throwable error = (Throwable) obj;
                // An n1_2 error with n equal to 3 is not passed on; a new b2_2 task for the same
                // session, capture request and request is started on session.b.e instead.
                if ((error instanceof n1_2) && (((n1_2) error).n == 3)) {
                    e0_2.r(session.b.e, null, new b2_2(session, captureRequest, request, null), 3);
                } else {
                    d9.r_2 completable = request.d;
                    deferred.getClass();
                    completable.getClass();
                    // Otherwise the request's completable is finished here: a cancellation goes
                    // through y, any other error through f0, and a null error means success,
                    // forwarding deferred.d() through S.
                    if (error != null) {
                        if (error instanceof CancellationException) {
                            completable.y((CancellationException) error);
                        } else {
                            completable.f0(error);
                        }
                    } else {
                        completable.S(deferred.d());
                    }
                }
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
