package com.iiwey.dashcam;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/**
 * The device's part of the file and media jobs: the system's document picker and its storage provider
 * ({@code !pick}), apps that view or edit files ({@code !viewer}), the video decoder's frames ({@code !video}, through
 * Robolectric's MediaMetadataRetriever shadow) and what the app saved in MediaStore (Robolectric's own).
 */
public final class FileDevice {
    static final String STORAGE_AUTHORITY = "com.android.externalstorage.documents";
    private static Documents documents;
    private static long reportedMediaId;

    private FileDevice() {
    }

    /** The storage the picker hands out: each picked file under content://STORAGE_AUTHORITY/document/N. */
    public static final class Documents extends ContentProvider {
        private final List<File> files = new ArrayList<>();

        Uri add(File file) {
            files.add(file);
            return Uri.parse("content://" + STORAGE_AUTHORITY + "/document/" + (files.size() - 1));
        }

        private File file(Uri uri) throws FileNotFoundException {
            int index = Integer.parseInt(uri.getLastPathSegment());
            if (index >= files.size() || !files.get(index).isFile()) {
                throw new FileNotFoundException(uri.toString());
            }
            return files.get(index);
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            String[] columns = projection != null ? projection : new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
            MatrixCursor cursor = new MatrixCursor(columns);
            try {
                File file = file(uri);
                Object[] row = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    row[i] = columns[i].equals(OpenableColumns.DISPLAY_NAME) ? file.getName()
                            : columns[i].equals(OpenableColumns.SIZE) ? (Object) file.length() : null;
                }
                cursor.addRow(row);
            } catch (FileNotFoundException ignored) {
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            String name = uri.getLastPathSegment();
            try {
                name = file(uri).getName();
            } catch (FileNotFoundException ignored) {
            }
            // Like many providers, it reports no type when the name's extension tells none.
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    name.substring(name.lastIndexOf('.') + 1).toLowerCase(java.util.Locale.ROOT));
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            throw new UnsupportedOperationException("read-only storage");
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** Installs the system's document picker (every phone has one) and its storage provider. */
    public static void install() throws Exception {
        IntentFilter filter = new IntentFilter();
        for (String action : new String[] {Intent.ACTION_OPEN_DOCUMENT, Intent.ACTION_PICK, MediaStore.ACTION_PICK_IMAGES}) {
            filter.addAction(action);
        }
        filter.addCategory(Intent.CATEGORY_OPENABLE);
        filter.addDataType("*/*");
        Console.install(new ComponentName("com.android.documentsui", "com.android.documentsui.picker.PickActivity"), filter);
        documents = Robolectric.buildContentProvider(Documents.class).create(STORAGE_AUTHORITY).get();
        reportedMediaId = 0;
    }

    /** Whether the last activity the app started is one that answers with a result (a picker). */
    static boolean pickerOpen(MainActivity activity) {
        ShadowActivity.IntentForResult request = shadowOf(activity).peekNextStartedActivityForResult();
        return request != null && request.requestCode >= 0;
    }

    /** Answers the open picker with the file, or cancels it when file is null. */
    public static String pick(MainActivity activity, String file) {
        File picked = file == null ? null : new File(file).getAbsoluteFile();
        if (picked != null && !picked.isFile()) {
            return "console: no file " + file;
        }
        // Activities started without a request code answer nothing.
        ShadowActivity.IntentForResult request;
        while ((request = shadowOf(activity).getNextStartedActivityForResult()) != null && request.requestCode < 0) {
        }
        if (request == null) {
            return "console: no picker is open";
        }
        if (picked == null) {
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
            return "device: picker cancelled";
        }
        Uri uri = documents.add(picked);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().setData(uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        return "device: picked " + picked.getName() + " as " + uri;
    }

    /** Installs an app that views and edits files of the MIME type (e.g. application/pdf, video/*). */
    public static String installViewer(String packageName, String mimeType) throws Exception {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_VIEW);
        filter.addAction(Intent.ACTION_EDIT);
        filter.addDataType(mimeType);
        Console.install(new ComponentName(packageName, packageName + ".Viewer"), filter);
        return "device: installed " + packageName + " for " + mimeType;
    }

    /**
     * Gives the video decoder plain frames of width x height for the source (a path as the call names it, or an
     * http/https address), one at each time in milliseconds.
     */
    public static String addVideo(String source, int width, int height, long... timesMs) {
        for (int i = 0; i < timesMs.length; i++) {
            Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.HSVToColor(new float[] {(i * 47) % 360, 0.6f, 0.8f}));
            if (source.startsWith("http://") || source.startsWith("https://")) {
                ShadowMediaMetadataRetriever.addFrame(source, Map.of(), timesMs[i] * 1000, frame);
            } else {
                ShadowMediaMetadataRetriever.addFrame(source, timesMs[i] * 1000, frame);
            }
        }
        return "device: video " + source + " has " + timesMs.length + " frame(s) of " + width + "x" + height;
    }

    /** The device's part of a console line: !pick [file], !viewer package type, !video source WxH ms... */
    static void run(MainActivity activity, String[] words) throws Exception {
        switch (words[0]) {
            case "pick":
                System.out.println(pick(activity, words.length > 1 ? words[1] : null));
                return;
            case "viewer":
                System.out.println(installViewer(words[1], words[2]));
                return;
            default:
                String[] size = words[2].split("x");
                long[] times = new long[words.length - 3];
                for (int i = 0; i < times.length; i++) {
                    times[i] = Long.parseLong(words[i + 3]);
                }
                System.out.println(addVideo(words[1], Integer.parseInt(size[0]), Integer.parseInt(size[1]), times));
        }
    }

    /** Prints the files the app finished saving in MediaStore since the last report. */
    static void report(MainActivity activity) {
        String[] columns = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.RELATIVE_PATH,
                MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.IS_PENDING};
        try (Cursor cursor = activity.getContentResolver().query(MediaStore.Files.getContentUri("external"), columns,
                MediaStore.MediaColumns._ID + " > ?", new String[] {String.valueOf(reportedMediaId)}, MediaStore.MediaColumns._ID)) {
            while (cursor != null && cursor.moveToNext() && cursor.getInt(4) == 0) {
                reportedMediaId = cursor.getLong(0);
                System.out.println("device: saved " + cursor.getString(1) + (cursor.getString(1).endsWith("/") ? "" : "/")
                        + cursor.getString(2) + " (" + new File(cursor.getString(3)).length() + " bytes)");
            }
        }
    }
}
