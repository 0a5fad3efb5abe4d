// Stand-in for ML Kit's BarcodeScanning: its client finds the barcodes with ZXing (com.google.zxing:core), in the
// image turned upright, and reports them as ML Kit does (format and value-type numbers, four corner points).
package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;
import android.graphics.Point;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;
import com.google.zxing.multi.qrcode.QRCodeMultiReader;
import com.google.zxing.qrcode.detector.FinderPattern;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import tasks.PendingResult;
import tasks.TaskResult;

/**
 * Finds barcodes with ZXing in place of ML Kit's own detector. process() rotates the bitmap's
 * pixels upright by the image's rotation. It then reads QR codes with a QR multi-reader and the
 * other chosen formats with a generic multi-reader. Each ZXing result becomes an ML Kit format
 * bit, a value type and four estimated corners.
 */
public final class BarcodeScanning {
    private static final BarcodeFormat[] ZXING = {BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93,
        BarcodeFormat.CODABAR, BarcodeFormat.DATA_MATRIX, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.ITF,
        BarcodeFormat.QR_CODE, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.PDF_417, BarcodeFormat.AZTEC};
    /** ML Kit's value type for each of ZXing's ParsedResultType, in its order. */
    private static final int[] TYPES = {1, 2, 5, 8, 7, 10, 4, 6, 11, 9, 3, 0};

    private BarcodeScanning() {
    }

    public static BarcodeScanner getClient(BarcodeScannerOptions options) {
        return new BarcodeScanner() {
            private boolean closed;

            @Override
            public PendingResult process(InputImage image) {
                TaskResult task = new TaskResult();
                try {
                    if (closed) {
                        throw new IllegalStateException("This detector is already closed!");
                    }
                    // The task is already settled when process() returns, because the scan runs on
                    // the calling thread. ML Kit's task completes later, on a worker thread.
                    task.setResult(scan(image, options.formats));
                } catch (RuntimeException e) {
                    task.setException(e);
                }
                return task;
            }

            @Override
            public void close() {
                closed = true;
            }
        };
    }

    private static List<Barcode> scan(InputImage image, int formats) {
        Bitmap bitmap = image.getBitmapInternal();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int turn = image.getRotationDegrees() / 90 % 4; turn > 0; turn--) {
            int[] turned = new int[pixels.length];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    turned[x * height + (height - 1 - y)] = pixels[y * width + x];
                }
            }
            pixels = turned;
            int swap = width;
            width = height;
            height = swap;
        }
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        List<BarcodeFormat> qr = new ArrayList<>();
        List<BarcodeFormat> others = new ArrayList<>();
        for (int i = 0; i < ZXING.length; i++) {
            if (formats == 0 || (formats & (1 << i)) != 0) {
                (ZXING[i] == BarcodeFormat.QR_CODE ? qr : others).add(ZXING[i]);
            }
        }
        List<Result> results = new ArrayList<>();
        try {
            if (!qr.isEmpty()) {
                results.addAll(Arrays.asList(new QRCodeMultiReader().decodeMultiple(binary, hints(qr))));
            }
        } catch (NotFoundException ignored) {
            // no QR code
        }
        try {
            if (!others.isEmpty()) {
                results.addAll(Arrays.asList(new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(binary, hints(others))));
            }
        } catch (NotFoundException ignored) {
            // no other barcode
        }
        List<Barcode> barcodes = new ArrayList<>();
        for (Result result : results) {
            ParsedResult parsed = ResultParser.parseResult(result);
            barcodes.add(new Barcode(result.getText(), parsed.getDisplayResult(), 1 << Arrays.asList(ZXING).indexOf(result.getBarcodeFormat()), TYPES[parsed.getType().ordinal()], corners(result.getResultPoints())));
        }
        return barcodes;
    }

    private static Map<DecodeHintType, Object> hints(List<BarcodeFormat> formats) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        return hints;
    }

    /**
     * Four corners, clockwise from the top left: for a QR code the finder patterns' centres (bottom left, top left,
     * top right) moved out by their 3.5 modules, the fourth completing the parallelogram; else the points' box.
     */
    private static Point[] corners(ResultPoint[] points) {
        if (points.length >= 3 && points[1] instanceof FinderPattern) {
            float module = ((FinderPattern) points[1]).getEstimatedModuleSize() * 3.5f;
            ResultPoint bottomLeft = points[0];
            ResultPoint topLeft = points[1];
            ResultPoint topRight = points[2];
            float ux = topRight.getX() - topLeft.getX();
            float uy = topRight.getY() - topLeft.getY();
            float vx = bottomLeft.getX() - topLeft.getX();
            float vy = bottomLeft.getY() - topLeft.getY();
            float ul = (float) Math.hypot(ux, uy);
            float vl = (float) Math.hypot(vx, vy);
            float ox = (ux / ul + vx / vl) * module;
            float oy = (uy / ul + vy / vl) * module;
            float px = (ux / ul - vx / vl) * module;
            float py = (uy / ul - vy / vl) * module;
            return new Point[] {point(topLeft.getX() - ox, topLeft.getY() - oy), point(topRight.getX() + px, topRight.getY() + py),
                point(topRight.getX() + vx + ox, topRight.getY() + vy + oy), point(bottomLeft.getX() - px, bottomLeft.getY() - py)};
        }
        // ZXing's one-dimensional results carry points on a single scan line, so this box has zero
        // height or width. ML Kit reports a real quadrilateral around the bars.
        float left = Float.MAX_VALUE;
        float top = Float.MAX_VALUE;
        float right = -Float.MAX_VALUE;
        float bottom = -Float.MAX_VALUE;
        for (ResultPoint point : points) {
            left = Math.min(left, point.getX());
            top = Math.min(top, point.getY());
            right = Math.max(right, point.getX());
            bottom = Math.max(bottom, point.getY());
        }
        return new Point[] {point(left, top), point(right, top), point(right, bottom), point(left, bottom)};
    }

    private static Point point(float x, float y) {
        return new Point(Math.round(x), Math.round(y));
    }
}
