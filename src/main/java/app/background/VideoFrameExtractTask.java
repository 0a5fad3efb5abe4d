/*
 * Builds a strip of JPEG preview frames from a local video and answers the Flutter call on the UI
 * thread through a PageReadyTask with code 7 or an ErrorReplyTask with code 5. One
 * MediaMetadataRetriever is opened once and queried per timestamp in list order. Each frame's
 * position in the list decides its file name, so the returned paths line up with the requested
 * timestamps.
 */
package app.background;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.iiwey.dashcam.MainActivity;

import app.channel.ErrorReplyTask;

import io.flutter.plugin.common.MethodChannel;

import kotlin.ranges.RangesKt;

import app.callback.PageReadyTask;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Extracts one frame per given timestamp (milliseconds, negative values count as 0) from a local
 * video, scales it down to the requested width (clamped to 120..640) and writes it as a JPEG into
 * the output directory.
 *
 * <p>
 * On success the list of written file paths is reported; the first failure reports the error
 * instead. The retriever is released in every case.
 * </p>
 */
public final class VideoFrameExtractTask implements Runnable {
  public final File videoFile;

  public final String outputDir;

  public final int maxWidth;

  /**
   * Elements are read as Number, so any boxed numeric type works; a non-numeric element throws
   * ClassCastException, which ends in the error reply.
   */
  public final List timestamps;

  public final MainActivity activity;

  public final MethodChannel.Result callback;

  public VideoFrameExtractTask(
    File videoFile,
    String outputDir,
    int maxWidth,
    List timestamps,
    MainActivity activity,
    MethodChannel.Result callback
  ) {
    this.videoFile = videoFile;
    this.outputDir = outputDir;
    this.maxWidth = maxWidth;
    this.timestamps = timestamps;
    this.activity = activity;
    this.callback = callback;
  }

  @Override
  public final void run() {

    MediaMetadataRetriever retriever = new MediaMetadataRetriever();

    // Holds paths only of frames fully written; on failure it is dropped, since the error reply
    // carries no paths.
    java.util.ArrayList paths = new java.util.ArrayList();

    try {
      String path = videoFile.getPath();

      retriever.setDataSource(path);

      File outDir = new File(outputDir);
      // The mkdirs result is ignored; an unusable directory shows up later when FileOutputStream
      // fails.
      outDir.mkdirs();

      // Example: maxWidth 1000 becomes 640, 50 becomes 120, 300 stays 300.
      int targetWidth = RangesKt.coerceIn(maxWidth, 120, 640);
      int counter = 0;

      for (Object element : timestamps) {
        int index = counter++;

        // Guards against the int counter wrapping past Integer.MAX_VALUE; throwIndexOverflow
        // throws ArithmeticException, so the throw null after it is not reached.
        if (index < 0) {
          kotlin.collections.CollectionsKt.throwIndexOverflow();

          throw null;
        }

        long ms = ((Number) element).longValue();

        if (ms < 0L) {
          ms = 0L;
        }

        // getFrameAtTime takes microseconds: 1500 ms becomes 1500000.
        long queryAt = ms * 1_000L;

        // OPTION_CLOSEST_SYNC returns the key frame nearest the time; when none comes back, the
        // retry below uses OPTION_CLOSEST at the same clamped time.
        Bitmap source = retriever.getFrameAtTime(
          queryAt,
          MediaMetadataRetriever.OPTION_CLOSEST_SYNC
        );

        if (null == source) {
          long closestMs = ((Number) element).longValue();

          if (closestMs < 0L) {
            closestMs = 0L;
          }

          long closestAt = closestMs * 1_000L;

          source = retriever.getFrameAtTime(
            closestAt,
            MediaMetadataRetriever.OPTION_CLOSEST
          );

          if (null == source) {
            throw new java.lang.IllegalStateException(
                "\u89c6\u9891\u5728\u6307\u5b9a\u65f6\u95f4\u6ca1\u6709\u53ef\u7528\u753b\u9762\u3002"
            );
          }
        }

        Bitmap thumb = source;

        boolean needsResize = source.getWidth() > targetWidth;

        if (needsResize) {
          int sourceWidth = source.getWidth();
          int sourceHeight = source.getHeight();
          // Keeps the aspect ratio: a 1920x1080 frame scaled to width 640 gives 1080*640/1920 =
          // 360; the cast truncates toward zero.
          int thumbHeight = (int) (
              1.0
                * (double) sourceHeight
                * (double) targetWidth
                / (double) sourceWidth
          );

          // A very wide frame can truncate to 0, which createScaledBitmap would reject.
          if (thumbHeight < 1) {
            thumbHeight = 1;
          }

          boolean filter = true;

          thumb = Bitmap.createScaledBitmap(
              source,
              targetWidth,
              thumbHeight,
              filter
          );
        }

        String NAME_PREFIX = "frame_";
        String NAME_SUFFIX = ".jpg";

        // Zero-padded to at least three digits: index 7 writes frame_007.jpg, index 1234 writes
        // frame_1234.jpg; an existing file of the same name is overwritten.
        String formatted = kotlin.text.StringsKt.padStart(
            String.valueOf(index), 3, '0'
        );

        File outFile = new File(
            outDir,
            NAME_PREFIX + formatted + NAME_SUFFIX
        );

        try (
          FileOutputStream stream = new FileOutputStream(outFile)
        ) {
          final int quality = 78;

          boolean written = thumb.compress(
            Bitmap.CompressFormat.JPEG,
            quality,
            stream
          );

          // compress reports encoding failure by returning false rather than throwing; raising
          // here stops the loop and reports the error.
          if (!written) {
            throw new java.lang.IllegalStateException(
                "\u526a\u8f91\u80f6\u7247\u5e27\u5199\u5165\u5931\u8d25\u3002"
            );
          }
        }

        // thumb is the same object as source when no scaling happened, so only a distinct scaled
        // copy is recycled here.
        if (thumb != source) {
          thumb.recycle();
        }

        source.recycle();

        String outPath = outFile.getPath();

        paths.add(outPath);
      }

      activity.runOnUiThread(new PageReadyTask(
          7,
          callback,
          paths
      ));
    } catch (Exception error) {
      activity.runOnUiThread(new ErrorReplyTask(
        callback,
        error,
        5
      ));
    } finally {
      try {
        // Runs after the success reply, the error reply or any exception; an exception from
        // release is swallowed so it cannot escape after the reply has been posted.
        retriever.release();
      } catch (Exception releaseError) {
        // best-effort
      }
    }
  }
}
