/*
 * Publishes a local image or video into the shared media collection through the ContentResolver
 * and answers the Flutter call on the UI thread. run derives the MIME type and relative path,
 * inserts a pending row, streams the file bytes into it and then clears the pending flag; the
 * pendingUri local ties these steps to the cleanup in the catch block. Success posts a
 * CallbackTask with code 6, and any failure posts an ErrorReplyTask with code 3.
 */
package app.background;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.iiwey.dashcam.MainActivity;

import app.channel.ErrorReplyTask;

import io.flutter.plugin.common.MethodChannel;

import kotlin.io.ByteStreamsKt;

import replies.CallbackTask;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * 将本地图片或视频复制到系统相册：图片写入 {@code Pictures/}，视频写入 {@code Movies/} 下的子目录
 * （目录名为空时使用默认名称）。
 *
 * MIME 类型由文件扩展名经 MimeTypeMap 推导，推导不出时图片用 image/jpeg、视频用 video/mp4。
 * 条目先以 IS_PENDING 插入，内容通过 1 MiB 缓冲复制完成后再清除 pending 标记。
 *
 * Failure deletes the already inserted MediaStore row, then the error is reported on the UI thread;
 * on success the callback task is posted to the UI thread.
 */
public final class MediaExportTask implements Runnable {
  public final MainActivity activity;

  /**
   * Selects the target collection, the top-level directory and the MIME fallback in one place.
   */
  public final boolean isImage;

  public final File sourceFile;

  public final String folderName;

  public final MethodChannel.Result callback;

  public MediaExportTask(
    MainActivity activity,
    boolean isImage,
    File sourceFile,
    String folderName,
    MethodChannel.Result callback
  ) {
    this.activity = activity;
    this.isImage = isImage;
    this.sourceFile = sourceFile;
    this.folderName = folderName;
    this.callback = callback;
  }

  @Override
  public final void run() {

    ContentResolver resolver = activity.getApplicationContext()
        .getContentResolver();

    Uri target = isImage
        ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

    // Stays null until insert succeeds; the catch block uses it to decide whether a row exists to
    // delete.
    Uri pendingUri = null;

    try {
      String mime;
      {
        // Lowercasing with Locale.ROOT makes an upper-case extension such as MP4 look up the same
        // MIME type as mp4 regardless of the device locale.
        String extension = kotlin.io.FilesKt.getExtension(sourceFile)
            .toLowerCase(Locale.ROOT);
        mime = MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(extension);

        if (null == mime) {
          mime = isImage
              ? "image/jpeg"
              : "video/mp4";
        }
      }

      String topDirectory = isImage
          ? Environment.DIRECTORY_PICTURES
          : Environment.DIRECTORY_MOVIES;

      ContentValues details = new ContentValues();
      details.put(
          MediaStore.MediaColumns.DISPLAY_NAME,
          sourceFile.getName()
      );
      details.put(MediaStore.MediaColumns.MIME_TYPE, mime);

      String filename;
      {
        // An empty result from kotlin.text.StringsKt.trim falls back to the default folder, so a video then lands in
        // "Movies/Road Recorder".
        String trimmed = kotlin.text.StringsKt.trim(folderName)
            .toString();
        int length = trimmed.length();

        filename = (0 == length)
            ? "Road Recorder"
            : trimmed;
      }

      // The folder name applies to images too: with folderName " Trips ", an image gets
      // Pictures/Trips and a video Movies/Trips.
      details.put(
          MediaStore.MediaColumns.RELATIVE_PATH,
          topDirectory + "/" + filename
      );
      // The entry must be inserted pending and cleared by the later update; if that update never
      // runs, the item stays hidden.
      details.put(MediaStore.MediaColumns.IS_PENDING, 1);

      pendingUri = resolver.insert(target, details);

      // insert can return null instead of throwing; throwing here sends that case to the same
      // error reply, with no row to delete because pendingUri is still null.
      if (null == pendingUri) {
        throw new java.lang.IllegalStateException(
            "\u7cfb\u7edf\u76f8\u518c\u6ca1\u6709\u521b\u5efa\u76ee\u6807\u6587\u4ef6\u3002"
        );
      }

      try (
          BufferedInputStream input = new BufferedInputStream(
              new FileInputStream(sourceFile),
              1_048_576
          )
      ) {
        // Opened inside the input try-with-resources, so the source stream is closed even when
        // opening or writing fails.
        OutputStream opened = resolver.openOutputStream(pendingUri, "w");

        if (null == opened) {
          throw new java.lang.IllegalStateException(
              "\u65e0\u6cd5\u5199\u5165\u7cfb\u7edf\u76f8\u518c\u3002"
          );
        }

        // rely on the already buffered instance when there is one
        try (
            BufferedOutputStream output = (opened instanceof BufferedOutputStream)
                ? (BufferedOutputStream) opened
                : new BufferedOutputStream(opened, 1_048_576)
        ) {
          // copyTo reads through a 1 MiB array until end of stream; closing output when this block
          // ends flushes the buffered bytes before the pending flag is cleared below.
          ByteStreamsKt.copyTo(input, output, 1_048_576);
        }
      }

      ContentValues finalized = new ContentValues();
      finalized.put(MediaStore.MediaColumns.IS_PENDING, 0);
      // Runs only after both streams are closed, so the entry becomes visible with complete
      // content.
      resolver.update(pendingUri, finalized, null, null);

      activity.runOnUiThread(new CallbackTask(callback, 6));
    } catch (Exception error) {
      // Covers the null checks, copy errors and a failing update alike. The inserted row, if any,
      // is deleted so no half-written pending item remains, and a failing delete is swallowed so
      // the error reply is still sent.
      if (null != pendingUri) {
        try {
          resolver.delete(pendingUri, null, null);
        } catch (Exception cleanupError) {
          // best-effort
        }
      }

      activity.runOnUiThread(new ErrorReplyTask(
          callback,
          error,
          3
      ));
    }
  }
}
