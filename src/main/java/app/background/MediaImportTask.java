/*
 * Copies a document picked through a content URI into a subdirectory of the app cache, then
 * answers a Flutter MethodChannel result on the UI thread. run() switches on action to one of four
 * branches. Each branch reads the display name through the activity, checks its extension against
 * its own allow-list, streams the content into a new cache file and rejects a zero-length copy.
 * Every branch ends by posting either a success runnable or an error runnable through
 * activity.runOnUiThread, and the posted runnable is what receives result.
 */
package app.background;

import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.iiwey.dashcam.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

import app.dispatch.FileImportedTask;

import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;

import io.flutter.plugin.common.MethodChannel;

/**
 * Copies a picked file into the app cache: 0 = support attachment, 1 = image, 2 = firmware, otherwise video.
 */
public final class MediaImportTask implements Runnable {

    /**
     * Any value other than 0, 1 or 2 falls to the video branch, so an unexpected action is treated
     * as a video import rather than rejected.
     */
    public final int action;

    public final MainActivity activity;

    public final Uri uri;

    public final MethodChannel.Result result;

    public MediaImportTask(MainActivity activity, Uri uri, MethodChannel.Result result, int action) {
        this.action = action;
        this.activity = activity;
        this.uri = uri;
        this.result = result;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                // Declared before the try so the catch can delete a partly written copy, such as
                // one stopped by the size limit below.
                File file = null;
                try {
                    // If the fallback "attachment" comes back, it contains no dot, so its
                    // extension is empty and the allow-list below rejects it.
                    final String name = activity.queryDisplayName(this.uri, "attachment");
                    // Only the text after the last dot counts, lowercased: "Trip.Log.TXT" gives
                    // "txt", while a name with no dot gives the empty string.
                    final String extension = kotlin.text.StringsKt.substringAfterLast(name, '.', "").toLowerCase(Locale.US);
                    if (!kotlin.collections.SetsKt.setOf(new String[] { "jpg", "jpeg", "png", "gif", "webp", "mp4", "m4v", "mov",
                            "qt", "ts", "mts", "m2ts", "pdf", "zip", "json", "txt", "log" }).contains(extension)) {
                        throw new UnsupportedFormatException("\u4e0d\u652f\u6301\u6b64\u6587\u4ef6\u683c\u5f0f\u3002");
                    }
                    final int limitMb;
                    // Plain-text types get a 10 MB cap and the rest get 512 MB; multiplying by
                    // 1048576L yields a byte count as a long, so 10 becomes 10485760.
                    if (kotlin.collections.SetsKt.setOf(new String[] { "json", "txt", "log" }).contains(extension)) {
                        limitMb = 10;
                    } else {
                        limitMb = 512;
                    }
                    final long limitBytes = limitMb * 1048576L;
                    // Left as "" when the resolver reports no type, and forwarded without
                    // lowercasing, unlike the image branch.
                    String mimeType = "";
                    final String type = activity.getContentResolver().getType(this.uri);
                    if (type != null) {
                        mimeType = type;
                    }
                    final File directory = new File(activity.getCacheDir(), "support_document_imports");
                    // isDirectory() is checked first because mkdirs() returns false for a
                    // directory that already exists, which would otherwise count as a failure.
                    if (!directory.isDirectory() && !directory.mkdirs()) {
                        throw new IllegalStateException("\u65e0\u6cd5\u521b\u5efa\u6587\u4ef6\u7f13\u5b58\u76ee\u5f55\u3002");
                    }
                    // A random UUID names the cache file, so the display name never reaches the
                    // file system and each import gets its own file; the display name is only
                    // forwarded to the reporter.
                    file = new File(directory, UUID.randomUUID().toString());
                    final InputStream openInputStream = activity.getContentResolver().openInputStream(this.uri);
                    try {
                        // The null check sits inside the guarded block so the same
                        // close-and-rethrow path handles it.
                        if (openInputStream == null) {
                            throw new IllegalStateException("\u65e0\u6cd5\u8bfb\u53d6\u6240\u9009\u6587\u4ef6\u3002");
                        }
                        final FileOutputStream fileOutputStream = new FileOutputStream(file);
                        try {
                            final byte[] buffer = new byte[8192];
                            // Running byte count, checked before each write, so the cache file
                            // never holds more than limitBytes: with a 10 MB cap, the read that
                            // lifts total past 10485760 is not written and FileSizeException is
                            // thrown instead.
                            long total = 0L;
                            while (true) {
                                final int read = openInputStream.read(buffer);
                                if (read == -1) {
                                    break;
                                }
                                total += read;
                                if (total > limitBytes) {
                                    throw new FileSizeException(limitMb);
                                }
                                fileOutputStream.write(buffer, 0, read);
                            }
                        } catch (Throwable t) {
                            // Closes the stream while keeping the original exception primary, then
                            // rethrows it; the same pattern guards every stream in this file.
                            CloseableKt.closeFinally(fileOutputStream, t);
                            throw t;
                        }
                        fileOutputStream.close();
                    } catch (Throwable t) {
                        CloseableKt.closeFinally(openInputStream, t);
                        throw t;
                    }
                    openInputStream.close();
                    // A source with no bytes still produces a file of length zero; throwing here
                    // sends it to the catch, which deletes it.
                    if (file.length() <= 0L) {
                        throw new IllegalArgumentException("\u6240\u9009\u6587\u4ef6\u4e3a\u7a7a\u3002");
                    }
                    // The forwarded name is the original display name rather than the UUID used on
                    // disk, and mimeType may be empty.
                    activity.runOnUiThread(new FileInfoReporter(this.result, file, name, mimeType, 1));
                }
                catch (final Exception ex) {
                    // file is still null if the failure came before it was named, such as an
                    // extension or directory error, so only files that were actually created get
                    // removed.
                    if (file != null) {
                        file.delete();
                    }
                    activity.runOnUiThread(new ImportErrorReporter(this.result, ex, 2));
                }
                return;
            }
            case 1: {
                try {
                    // The type is lowercased, so the image/ prefix test below works whatever case
                    // the resolver used, and a missing type becomes "" rather than null.
                    String mimeType = null;
                    final String type = activity.getContentResolver().getType(this.uri);
                    if (type != null) {
                        mimeType = type.toLowerCase(Locale.US);
                    }
                    if (mimeType == null) {
                        mimeType = "";
                    }
                    String name = activity.queryDisplayName(this.uri, "image.jpg");
                    final String nameExtension = kotlin.text.StringsKt.substringAfterLast(name, '.', "").toLowerCase(Locale.US);
                    // Extension precedence: the display name's own extension, then the one
                    // MimeTypeMap derives from the MIME type, then "jpg". For "IMG_1234" with type
                    // image/png this gives "png".
                    final String extensionFromMimeType = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
                    String extension = (extensionFromMimeType != null ? extensionFromMimeType : "").toLowerCase(Locale.US);
                    if (nameExtension.length() == 0) {
                        if (extension.length() == 0) {
                            extension = "jpg";
                        }
                    } else {
                        extension = nameExtension;
                    }
                    final Set supported = kotlin.collections.SetsKt.setOf(new String[] { "jpg", "jpeg", "png", "webp", "gif", "bmp", "heic", "heif" });
                    // A non-empty MIME type must start with image/, but an empty one passes on the
                    // extension alone; for example "clip.jpg" reported as video/mp4 is rejected,
                    // while "clip.jpg" with no type is accepted.
                    if ((mimeType.length() != 0 && !kotlin.text.StringsKt.startsWith(mimeType, "image/", false)) || !supported.contains(extension)) {
                        throw new IllegalArgumentException("\u8bf7\u9009\u62e9\u652f\u6301\u7684\u56fe\u7247\u6587\u4ef6\uff0c\u5305\u62ec JPG\u3001PNG\u3001WEBP \u548c HEIC\u3002");
                    }
                    // Only a name that had no extension gets one appended, so "IMG_1234" becomes
                    // "IMG_1234.png", and that is also the name reported.
                    if (nameExtension.length() == 0) {
                        name = name + "." + extension;
                    }
                    // Every character outside A-Z, a-z, 0-9, dot, underscore and hyphen becomes
                    // "_", then leading and trailing underscores and dots are trimmed: "my photo
                    // (1).jpg" becomes "my_photo__1_.jpg".
                    final String safeName = kotlin.text.StringsKt.trim(Pattern.compile("[^A-Za-z0-9._-]").matcher(name).replaceAll("_"), '_', '.');
                    // The fallback covers a sanitized name that trimmed down to nothing.
                    final String fileName = safeName.length() == 0 ? "image.".concat(extension) : safeName;
                    final File directory = new File(activity.getCacheDir(), "support_image_imports");
                    directory.mkdirs();
                    final File file = new File(directory, System.currentTimeMillis() + "_" + fileName);
                    final InputStream openInputStream = activity.getContentResolver().openInputStream(this.uri);
                    try {
                        if (openInputStream == null) {
                            throw new IllegalStateException("\u65e0\u6cd5\u8bfb\u53d6\u6240\u9009\u56fe\u7247\u6587\u4ef6\u3002");
                        }
                        final FileOutputStream fileOutputStream = new FileOutputStream(file);
                        try {
                            // Unlike the attachment branch, this copy has no size cap; it runs
                            // until the source stream ends.
                            ByteStreamsKt.copyTo(openInputStream, fileOutputStream, 8192);
                        } catch (Throwable t) {
                            CloseableKt.closeFinally(fileOutputStream, t);
                            throw t;
                        }
                        fileOutputStream.close();
                    } catch (Throwable t) {
                        CloseableKt.closeFinally(openInputStream, t);
                        throw t;
                    }
                    openInputStream.close();
                    // This branch's catch only reports, so the empty copy is deleted here before
                    // throwing.
                    if (file.length() <= 0L) {
                        file.delete();
                        throw new IllegalStateException("\u6240\u9009\u56fe\u7247\u6587\u4ef6\u4e3a\u7a7a\u3002");
                    }
                    // A type is derived from the final extension only when the resolver gave none,
                    // with image/jpeg as the last fallback; for example, extension "png" yields
                    // image/png.
                    if (mimeType.length() == 0) {
                        final String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                        mimeType = mimeTypeFromExtension == null ? "image/jpeg" : mimeTypeFromExtension;
                    }
                    // The reported name includes any appended extension but not the sanitizing or
                    // timestamp applied to the cache file name.
                    activity.runOnUiThread(new FileInfoReporter(this.result, file, name, mimeType, 0));
                }
                catch (final Exception ex) {
                    activity.runOnUiThread(new ImportErrorReporter(this.result, ex, 1));
                }
                return;
            }
            case 2: {
                try {
                    String fileName = "firmware.bin";
                    final String name = activity.queryDisplayName(this.uri, "firmware.bin");
                    final String safeName = kotlin.text.StringsKt.trim(Pattern.compile("[^A-Za-z0-9._-]").matcher(name).replaceAll("_"), '_', '.');
                    if (safeName.length() != 0) {
                        fileName = safeName;
                    }
                    // The static check runs on the sanitized name, not the raw display name, and a
                    // rejection here happens before the directory is touched.
                    if (!MainActivity.isFirmwarePackageName(fileName)) {
                        throw new IllegalArgumentException("\u8bf7\u9009\u62e9 .img\u3001.bin \u6216 .pkg \u683c\u5f0f\u7684\u5b8c\u6574\u56fa\u4ef6\u5305\u3002");
                    }
                    final File directory = new File(activity.getCacheDir(), "firmware_import");
                    directory.mkdirs();
                    // Regular files already in the directory are deleted before the new copy is
                    // written, which clears earlier imports; subdirectories are left alone, and
                    // listFiles() returns null if the directory cannot be listed.
                    final File[] listFiles = directory.listFiles();
                    if (listFiles != null) {
                        for (final File oldFile : listFiles) {
                            if (oldFile.isFile()) {
                                oldFile.delete();
                            }
                        }
                    }
                    final File file = new File(directory, System.currentTimeMillis() + "_" + fileName);
                    final InputStream openInputStream = activity.getContentResolver().openInputStream(this.uri);
                    try {
                        if (openInputStream == null) {
                            throw new IllegalStateException("\u65e0\u6cd5\u8bfb\u53d6\u6240\u9009\u56fa\u4ef6\u6587\u4ef6\u3002");
                        }
                        final FileOutputStream fileOutputStream = new FileOutputStream(file);
                        try {
                            ByteStreamsKt.copyTo(openInputStream, fileOutputStream, 8192);
                        } catch (Throwable t) {
                            CloseableKt.closeFinally(fileOutputStream, t);
                            throw t;
                        }
                        fileOutputStream.close();
                    } catch (Throwable t) {
                        CloseableKt.closeFinally(openInputStream, t);
                        throw t;
                    }
                    openInputStream.close();
                    if (file.length() <= 0L) {
                        file.delete();
                        throw new IllegalStateException("\u6240\u9009\u56fa\u4ef6\u6587\u4ef6\u4e3a\u7a7a\u3002");
                    }
                    // The raw display name is reported, not the sanitized fileName used on disk.
                    activity.runOnUiThread(new FileImportedTask(this.result, file, name, 18));
                }
                catch (final Exception ex) {
                    activity.runOnUiThread(new ImportErrorReporter(this.result, ex, 0));
                }
                return;
            }
            default: {
                try {
                    // If the fallback "video.mp4" comes back, its extension is allowed, so the
                    // check below still passes.
                    final String name = activity.queryDisplayName(this.uri, "video.mp4");
                    final String extension = kotlin.text.StringsKt.substringAfterLast(name, '.', "").toLowerCase(Locale.US);
                    if (!kotlin.collections.SetsKt.setOf(new String[] { "mp4", "mov", "m4v", "webm", "avi", "mkv", "ts", "mts",
                            "m2ts" }).contains(extension)) {
                        throw new IllegalArgumentException("\u8bf7\u9009\u62e9\u652f\u6301\u7684\u89c6\u9891\u6587\u4ef6\uff0c\u5305\u62ec .ts\u3001.mp4\u3001.mov \u548c .mkv\u3002");
                    }
                    final String safeName = kotlin.text.StringsKt.trim(Pattern.compile("[^A-Za-z0-9._-]").matcher(name).replaceAll("_"), '_', '.');
                    final String fileName = safeName.length() == 0 ? "video.".concat(extension) : safeName;
                    final File directory = new File(activity.getCacheDir(), "support_video_imports");
                    directory.mkdirs();
                    final File file = new File(directory, System.currentTimeMillis() + "_" + fileName);
                    final InputStream openInputStream = activity.getContentResolver().openInputStream(this.uri);
                    try {
                        if (openInputStream == null) {
                            throw new IllegalStateException("\u65e0\u6cd5\u8bfb\u53d6\u6240\u9009\u89c6\u9891\u6587\u4ef6\u3002");
                        }
                        final FileOutputStream fileOutputStream = new FileOutputStream(file);
                        try {
                            ByteStreamsKt.copyTo(openInputStream, fileOutputStream, 8192);
                        } catch (Throwable t) {
                            CloseableKt.closeFinally(fileOutputStream, t);
                            throw t;
                        }
                        fileOutputStream.close();
                    } catch (Throwable t) {
                        CloseableKt.closeFinally(openInputStream, t);
                        throw t;
                    }
                    openInputStream.close();
                    if (file.length() <= 0L) {
                        file.delete();
                        throw new IllegalStateException("\u6240\u9009\u89c6\u9891\u6587\u4ef6\u4e3a\u7a7a\u3002");
                    }
                    // The MIME type is picked from the extension after the copy: ts, mts and m2ts
                    // map to video/mp2t, and avi, mkv, mov and webm map to fixed types. Only mp4
                    // and m4v reach the default, which keeps the resolver's type if it starts with
                    // video/ and otherwise uses video/mp4.
                    String mimeType;
                    switch (extension) {
                        case "ts": {
                            mimeType = "video/mp2t";
                            break;
                        }
                        case "avi": {
                            mimeType = "video/x-msvideo";
                            break;
                        }
                        case "mkv": {
                            mimeType = "video/x-matroska";
                            break;
                        }
                        case "mov": {
                            mimeType = "video/quicktime";
                            break;
                        }
                        case "mts": {
                            mimeType = "video/mp2t";
                            break;
                        }
                        case "m2ts": {
                            mimeType = "video/mp2t";
                            break;
                        }
                        case "webm": {
                            mimeType = "video/webm";
                            break;
                        }
                        default: {
                            final String type = activity.getContentResolver().getType(this.uri);
                            if (type != null && kotlin.text.StringsKt.startsWith(type, "video/", false)) {
                                mimeType = type;
                            } else {
                                mimeType = "video/mp4";
                            }
                            break;
                        }
                    }
                    activity.runOnUiThread(new FileInfoReporter(this.result, file, name, mimeType, 2));
                }
                catch (final Exception ex) {
                    activity.runOnUiThread(new ImportErrorReporter(this.result, ex, 3));
                }
                return;
            }
        }
    }
}
