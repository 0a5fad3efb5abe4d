/*
 * Opens the file read-only and renders the requested page into a white bitmap whose width is
 * clamped and whose height follows the page's aspect ratio. It encodes that bitmap as PNG and
 * posts the bytes to the UI thread with a PageReadyTask, or posts any Exception with an
 * ErrorReplyTask. The descriptor, renderer, page and byte stream are closed in reverse order of
 * opening on both paths, and the bitmap is recycled in the finally block.
 */
package app.background;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import com.iiwey.dashcam.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;

import app.callback.PageReadyTask;
import app.channel.ErrorReplyTask;

import kotlin.jdk7.AutoCloseableKt;
import kotlin.io.CloseableKt;
import kotlin.ranges.RangesKt;

/**
 * Renders one page of a PDF file into a PNG and hands the bytes to the result on the UI thread.
 */
public final class PdfPageRenderTask implements Runnable {

    public final File file;

    public final MainActivity activity;

    public final int pageIndex;

    public final int requestedWidth;

    public final io.flutter.plugin.common.MethodChannel.Result result;

    public PdfPageRenderTask(File file, MainActivity activity, int pageIndex, int requestedWidth, io.flutter.plugin.common.MethodChannel.Result result) {
        this.file = file;
        this.activity = activity;
        this.pageIndex = pageIndex;
        this.requestedWidth = requestedWidth;
        this.result = result;
    }

    @Override
    public final void run() {
        // Declared outside the try so the finally block can recycle it even when encoding or a
        // close fails.
        Bitmap bitmap = null;
        try {
            final ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(this.file, ParcelFileDescriptor.MODE_READ_ONLY);
            final byte[] byteArray;
            try {
                final PdfRenderer pdfRenderer = new PdfRenderer(descriptor);
                try {
                    // Checked before openPage: a three-page file accepts indexes 0 to 2, and 3 or
                    // -1 is thrown here and reported through the error path.
                    if (this.pageIndex < 0 || this.pageIndex >= pdfRenderer.getPageCount()) {
                        throw new IndexOutOfBoundsException("PDF page does not exist.");
                    }
                    PdfRenderer.Page page = pdfRenderer.openPage(this.pageIndex);
                    try {
                        // Width is clamped to 480..1800 and height scales with it, truncated, then
                        // clamped to 1..2600: a 612x792 page at requested width 1000 gives
                        // 1000x1294, and a request of 300 becomes 480x621. When the height clamp
                        // applies, the page is squeezed vertically because render fills the whole
                        // bitmap.
                        final int width = RangesKt.coerceIn(this.requestedWidth, 480, 1800);
                        final int height = RangesKt.coerceIn((int) ((double) page.getHeight() * width / page.getWidth()), 1, 2600);
                        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        // A new ARGB bitmap starts transparent, and a page that draws no
                        // background would otherwise encode as transparent PNG pixels.
                        bitmap.eraseColor(Color.WHITE);
                        // The null clip and null transform make the page fill the whole bitmap.
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        try {
                            // PNG is lossless, so the quality argument 100 has no effect; a false
                            // return means encoding failed and becomes an exception.
                            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)) {
                                throw new IllegalStateException("Unable to encode rendered PDF page.");
                            }
                            byteArray = byteArrayOutputStream.toByteArray();
                        } catch (Throwable t) {
                            CloseableKt.closeFinally(byteArrayOutputStream, t);
                            throw t;
                        }
                        byteArrayOutputStream.close();
                    } catch (Throwable t) {
                        AutoCloseableKt.closeFinally(page, t);
                        throw t;
                    }
                    AutoCloseableKt.closeFinally(page, null);
                } catch (Throwable t) {
                    AutoCloseableKt.closeFinally(pdfRenderer, t);
                    throw t;
                }
                AutoCloseableKt.closeFinally(pdfRenderer, null);
            } catch (Throwable t) {
                CloseableKt.closeFinally(descriptor, t);
                throw t;
            }
            CloseableKt.closeFinally(descriptor, null);
            // Reached only after every resource has been closed, so the callback gets a complete
            // byte array.
            this.activity.runOnUiThread(new PageReadyTask(6, this.result, byteArray));
        }
        catch (final Exception e) {
            this.activity.runOnUiThread(new ErrorReplyTask(this.result, e, 4));
        }
        finally {
            // The PNG bytes were already copied out, so the bitmap's pixel memory is released on
            // success and failure alike.
            if (bitmap != null) {
                bitmap.recycle();
            }
        }
    }
}
