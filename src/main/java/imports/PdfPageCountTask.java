/*
 * Opens the file read-only and reads the page count with PdfRenderer, then replies on the UI
 * thread. Any failure, such as a missing file or one PdfRenderer cannot parse, becomes an error
 * reply instead.
 */
package imports;

import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import com.iiwey.dashcam.MainActivity;

import java.io.File;

import app.channel.ErrorReplyTask;
import io.flutter.plugin.common.MethodChannel;

/**
 * Counts the pages of a local PDF file and answers the count on the UI thread (kind 19).
 */
public final class PdfPageCountTask implements Runnable {
    public final File file;
    public final MainActivity activity;
    public final MethodChannel.Result result;
    public final int kind;

    public PdfPageCountTask(File file, MainActivity activity, MethodChannel.Result result, int kind) {
        this.file = file;
        this.activity = activity;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The renderer and then the descriptor close when the block exits, so the count is copied
        // into a local first.
        try (ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                PdfRenderer renderer = new PdfRenderer(descriptor)) {
            int pageCount = renderer.getPageCount();
            activity.runOnUiThread(() -> result.success(pageCount));
        } catch (Exception e) {
            // Open and parse errors are answered through ErrorReplyTask with kind 2.
            activity.runOnUiThread(new ErrorReplyTask(result, e, 2));
        }
    }
}
