package app.channel;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * The return-image path, run on the coroutine dispatcher: the frame's bitmap, turned upright, is sent as PNG bytes
 * with the barcodes; then the frame is closed and the bitmap recycled.
 */
public final class ReturnImageTask implements Runnable {
    public final ObjectRef bitmapRef;
    public final a0.o2_2 frame;
    public final ScannerController scanner;
    public final ArrayList barcodes;

    public ReturnImageTask(ObjectRef bitmapRef, a0.o2_2 frame, ScannerController scanner, ArrayList barcodes, Object continuation) {
        this.bitmapRef = bitmapRef;
        this.frame = frame;
        this.scanner = scanner;
        this.barcodes = barcodes;
    }

    @Override
    public final void run() {
        Bitmap bitmap = (Bitmap) bitmapRef.element;
        try {
            Matrix matrix = new Matrix();
            matrix.postRotate(frame.r.e());
            Bitmap upright = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            upright.compress(Bitmap.CompressFormat.PNG, 100, bytes);
            scanner.barcodeSender.sendBarcode(barcodes, bytes.toByteArray(), upright.getWidth(), upright.getHeight());
        } finally {
            frame.close();
            bitmap.recycle();
        }
    }
}
