/*
 * Produces a single JPEG cover for a video that comes from either a local file or a URI, and
 * replies on the UI thread. The activity's shared AtomicInteger generation lets newer requests
 * supersede older URI ones: each stage compares it with requestId, and on a mismatch posts a
 * CallbackTask with code 3, 4 or 5 depending on the stage, then stops. Success posts a
 * PageReadyTask with code 5 carrying the output File, and any exception posts an ErrorReplyTask
 * with code 1.
 */
package app.background;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.iiwey.dashcam.MainActivity;

import app.channel.ErrorReplyTask;

import io.flutter.plugin.common.MethodChannel;

import kotlin.ranges.RangesKt;

import replies.CallbackTask;

import app.callback.PageReadyTask;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Writes a JPEG cover image for a video.
 *
 * <p>
 * URI sources are opened with empty request headers and checked against the activity's current
 * generation before opening, after opening and after grabbing the frame; a stale request only
 * reports back and stops. URI sources try the frame at 0 us first and 1 s second, local files
 * try 1 s first and the closest frame at 0 us second.
 * </p>
 *
 * <p>
 * The frame is scaled down to the requested width (clamped to 160..960) and compressed at
 * quality 82. Bitmaps are recycled and the retriever is released on every exit path.
 * </p>
 */
public final class VideoThumbnailTask implements Runnable {
  public final boolean isUri;

  /**
   * Compared with activity.generation only when isUri is true; local-file requests are never cut
   * short by it.
   */
  public final int requestId;

  public final MainActivity activity;

  public final String sourcePath;

  public final File sourceFile;

  public final int maxWidth;

  public final String outputPath;

  public final MethodChannel.Result callback;

  public VideoThumbnailTask(
    boolean isUri,
    int requestId,
    MainActivity activity,
    String sourcePath,
    File sourceFile,
    int maxWidth,
    String outputPath,
    MethodChannel.Result callback
  ) {
    this.isUri = isUri;
    this.requestId = requestId;
    this.activity = activity;
    this.sourcePath = sourcePath;
    this.sourceFile = sourceFile;
    this.maxWidth = maxWidth;
    this.outputPath = outputPath;
    this.callback = callback;
  }

  @Override
  public final void run() {

    AtomicInteger generation = activity.generation;

    MediaMetadataRetriever retriever = new MediaMetadataRetriever();

    // Declared outside the try so the finally block can recycle whatever exists when an exception
    // or early return leaves the method.
    Bitmap thumb = null;
    Bitmap source = null;

    try {
      // The first check runs before setDataSource, so a request that has already been superseded
      // never opens its source.
      if (isUri && requestId != generation.get()) {
        activity.runOnUiThread(new CallbackTask(callback, 3));

        return;
      }

      String resolvedPath = this.sourcePath;

      if (isUri) {
        // The two-argument overload opens resolvedPath as a URI string.
        Map map = kotlin.collections.MapsKt.emptyMap();
        retriever.setDataSource(resolvedPath, map);
      } else {
        // When sourceFile is null, the local branch opens sourcePath unchanged.
        File file = this.sourceFile;

        if (null != file) {
          resolvedPath = file.getPath();
        }

        retriever.setDataSource(resolvedPath);
      }

      if (isUri && requestId != generation.get()) {
        activity.runOnUiThread(new CallbackTask(callback, 4));

        return;
      }

      Bitmap frame = null;

      if (isUri) {
        frame = retriever.getFrameAtTime(0L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);

        boolean needsFallback = null == frame;

        if (needsFallback) {
          // 1_000L * 1_000L is one second in microseconds.
          frame = retriever.getFrameAtTime(1_000L * 1_000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        }
      } else {
        frame = retriever.getFrameAtTime(1_000L * 1_000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);

        if (null == frame) {
          frame = retriever.getFrameAtTime(0L, MediaMetadataRetriever.OPTION_CLOSEST);
        }
      }

      // Reached only when both attempts for the chosen source type returned nothing.
      if (null == frame) {
        throw new java.lang.IllegalStateException(
            "\u89c6\u9891\u4e2d\u6ca1\u6709\u53ef\u7528\u753b\u9762\u3002"
        );
      }
      source = frame;

      if (isUri && requestId != generation.get()) {
        activity.runOnUiThread(new CallbackTask(callback, 5));

        return;
      }

      // Example: maxWidth 100 becomes 160, 2000 becomes 960, 480 stays 480.
      int targetWidth = RangesKt.coerceIn(maxWidth, 160, 960);

      thumb = source;

      if (source.getWidth() > targetWidth) {
        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();

        // Aspect-ratio height: a 1280x720 frame scaled to width 960 gives 720*960/1280 = 540.
        int thumbHeight = (int) (
            1.0
              * (double) sourceHeight
              * (double) targetWidth
              / (double) sourceWidth
        );

        int height = (thumbHeight < 1)
            ? 1
            : thumbHeight;

        boolean filter = true;

        thumb = Bitmap.createScaledBitmap(
            source,
            targetWidth,
            height,
            filter
        );
      }

      File file = new File(outputPath);
      File parent = file.getParentFile();

      // getParentFile is null for a bare file name, in which case no directories are created.
      if (null != parent) {
        parent.mkdirs();
      }

      try (
        FileOutputStream stream = new FileOutputStream(file)
      ) {
        boolean written = thumb.compress(
            Bitmap.CompressFormat.JPEG,
            82,
            stream
        );

        if (!written) {
          throw new java.lang.IllegalStateException(
              "\u89c6\u9891\u5c01\u9762\u5199\u5165\u5931\u8d25\u3002"
          );
        }
      }

      activity.runOnUiThread(new PageReadyTask(
          5,
          callback,
          file
      ));
    } catch (Exception error) {
      activity.runOnUiThread(new ErrorReplyTask(
        callback,
        error,
        1
      ));
    } finally {
      // thumb equals source when no scaling happened, so this check keeps the same bitmap from
      // being recycled twice; both are still null if the method left before a frame was obtained.
      if (thumb != source) {
        if (null != thumb) {
          thumb.recycle();
        }
      }

      if (null != source) {
        source.recycle();
      }

      try {
        // An exception from release is swallowed so it cannot escape after the reply has been
        // posted.
        retriever.release();
      } catch (Exception releaseError) {
        // best-effort
      }
    }
  }
}
