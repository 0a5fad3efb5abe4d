package imports;

import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import com.iiwey.dashcam.MainActivity;

import java.io.File;

import app.channel.ErrorReplyTask;
import results.ResultCallback;

/**
 * Counts the pages of a local PDF file and answers the count on the UI thread (kind 19).
 */
public final class PdfPageCountTask implements Runnable {
    public final File file;
    public final MainActivity activity;
    public final ResultCallback result;
    public final int kind;

    public PdfPageCountTask(File file, MainActivity activity, ResultCallback result, int kind) {
        this.file = file;
        this.activity = activity;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public final void run() {
        try (ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                PdfRenderer renderer = new PdfRenderer(descriptor)) {
            int pageCount = renderer.getPageCount();
            activity.runOnUiThread(() -> result.c(pageCount));
        } catch (Exception e) {
            activity.runOnUiThread(new ErrorReplyTask(result, e, 2));
        }
    }
}
