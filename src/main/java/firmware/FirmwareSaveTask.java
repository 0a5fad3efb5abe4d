/*
 * Runs one of two jobs picked by kind. Kind 5 copies a file on disk into the shared Downloads
 * collection and replies with the chosen name and location through the MethodChannel result. Any
 * other kind clears the activity's pending network-connect state and answers the stored connect
 * callback. Each constructor fills only the fields its own job reads and nulls the rest.
 */
package firmware;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.iiwey.dashcam.MainActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.channel.ErrorReplyTask;
import kotlin.io.ByteStreamsKt;
import io.flutter.plugin.common.MethodChannel;

/**
 * Kind 5 (a background thread): copies a firmware file into the public Downloads folder and answers
 * its name and location. Kind 6 (the UI thread): ends a network-request connect that the platform
 * reported unavailable, answering the pending connect call with the code and message.
 */
public final class FirmwareSaveTask implements Runnable {
    /**
     * Only the value 5 takes the save branch in run; every other value takes the connect branch.
     */
    public final int kind;
    public final MainActivity activity;
    public final String path;
    public final String fileName;
    public final MethodChannel.Result result;
    public final String code;
    public final String message;
    public final String ssid;

    /**
     * Save form: code, message and ssid stay null because only the connect branch reads them.
     */
    public FirmwareSaveTask(String path, String fileName, MainActivity activity, MethodChannel.Result result, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.path = path;
        this.fileName = fileName;
        this.result = result;
        this.code = null;
        this.message = null;
        this.ssid = null;
    }

    /**
     * Connect form: result is null here, so this form must not be given kind 5, whose save path
     * replies through result.
     */
    public FirmwareSaveTask(MainActivity activity, String code, String message, String ssid, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.path = null;
        this.fileName = null;
        this.result = null;
        this.code = code;
        this.message = message;
        this.ssid = ssid;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 5:
                saveToDownloads(activity);
                return;
            default:
                // The callback is moved into a local and the field is nulled before replying, so
                // this task answers it at most once.
                activity.networkCallback = null;
                activity.awaitingNetwork = false;
                MethodChannel.Result pending = activity.connectCallback;
                activity.connectCallback = null;
                if (pending != null) {
                    // The reply map is built by MainActivity.wifiResult from the stored code,
                    // message and ssid.
                    pending.success(MainActivity.wifiResult(activity, false, code, message, ssid, null, 16));
                }
                return;
        }
    }

    private void saveToDownloads(MainActivity activity) {
        ContentResolver resolver = activity.getContentResolver();
        // Stays null on the pre-29 path, so the catch block deletes a MediaStore entry only when
        // one was actually inserted.
        Uri pendingUri = null;
        try {
            File source = new File(path);
            // A missing path, a directory or a zero-length file all fail here, before anything is
            // created in Downloads.
            if (!source.isFile() || source.length() <= 0) {
                throw new IllegalStateException("\u56fa\u4ef6\u6587\u4ef6\u4e0d\u5b58\u5728\u3002");
            }
            // Surrounding whitespace is dropped, and a blank name falls back to the source's own
            // name: fileName "  " with source /x/fw.bin gives "fw.bin".
            String trimmed = kotlin.text.StringsKt.trim(fileName).toString();
            String name = trimmed.length() == 0 ? source.getName() : trimmed;
            String location;
            OutputStream output;
            // From API 29 the file goes through MediaStore and stays pending until it is complete.
            if (Build.VERSION.SDK_INT >= 29) {
                ContentValues details = new ContentValues();
                details.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
                details.put(MediaStore.MediaColumns.MIME_TYPE, "application/octet-stream");
                details.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
                details.put(MediaStore.MediaColumns.IS_PENDING, 1);
                pendingUri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, details);
                if (pendingUri == null) {
                    throw new IllegalStateException("\u7cfb\u7edf\u4e0b\u8f7d\u76ee\u5f55\u6ca1\u6709\u521b\u5efa\u76ee\u6807\u6587\u4ef6\u3002");
                }
                // On this path the reported location is the content URI string, not a file path.
                output = resolver.openOutputStream(pendingUri, "w");
                location = pendingUri.toString();
            } else {
                // The result of mkdirs is ignored, so a missing directory only surfaces when
                // FileOutputStream opens the target. A file with the same name is overwritten.
                File directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                directory.mkdirs();
                File target = new File(directory, name);
                output = new FileOutputStream(target);
                location = target.getPath();
            }
            // Only the MediaStore branch can yield null here, since openOutputStream may return
            // null.
            if (output == null) {
                throw new IllegalStateException("\u65e0\u6cd5\u5199\u5165\u4e0b\u8f7d\u76ee\u5f55\u3002");
            }
            // Both streams close before the pending flag is cleared, so the entry becomes visible
            // only after every byte is written. The copy uses a 1 MiB buffer.
            try (InputStream input = new FileInputStream(source); OutputStream out = output) {
                ByteStreamsKt.copyTo(input, out, 1_048_576);
            }
            if (pendingUri != null) {
                ContentValues finished = new ContentValues();
                finished.put(MediaStore.MediaColumns.IS_PENDING, 0);
                resolver.update(pendingUri, finished, null, null);
            }
            // The key "name" holds the final display name, and "uri" holds either the content URI
            // or the target file's path.
            java.util.Map saved = kotlin.collections.MapsKt.mapOf(new kotlin.Pair("name", name), new kotlin.Pair("uri", location));
            activity.runOnUiThread(() -> result.success(saved));
        } catch (Exception e) {
            // Removes the half-written entry. A failure to delete is swallowed so that the error
            // reply below is still sent.
            if (pendingUri != null) {
                try {
                    resolver.delete(pendingUri, null, null);
                } catch (Exception ignored) {
                }
            }
            // Every failure in the save path is answered on the UI thread through ErrorReplyTask
            // with kind 6.
            activity.runOnUiThread(new ErrorReplyTask(result, e, 6));
        }
    }
}
