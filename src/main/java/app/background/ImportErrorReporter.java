/*
 * Turns an import failure into a Flutter error reply. errorKind picks one of four import
 * categories, each with its own error code and fallback message, and the exception supplies the
 * message text. Only the document category inspects the exception type to refine the code, and the
 * details argument of the reply is always null.
 */
package app.background;

import io.flutter.plugin.common.MethodChannel;

/**
 * Reports a failed import to the callback. The error code is chosen by the import kind and, for
 * documents, by the exception type; a default message is used when the exception has none.
 */
public final class ImportErrorReporter implements Runnable {
  /**
   * 0 firmware, 1 image, 2 document; any other value, including a negative one, is handled as
   * video.
   */
  public final int errorKind;

  public final MethodChannel.Result callback;

  public final Exception error;

  public ImportErrorReporter(
    MethodChannel.Result callback,
    Exception error,
    int errorKind
  ) {
    this.errorKind = errorKind;
    this.callback = callback;
    this.error = error;
  }

  @Override
  public final void run() {
    switch (errorKind) {
    case 0: { // firmware
      String message = error.getMessage();

      // getMessage returns null for an exception built without a message; the fixed fallback keeps
      // the reply's message non-null.
      if (null == message) {
        message = "\u5bfc\u5165\u56fa\u4ef6\u6587\u4ef6\u5931\u8d25\u3002";
      }

      callback.error(
          "firmware_import_failed",
          message,
          null
      );

      break;
    }

    case 1: { // image
      String message = error.getMessage();

      if (null == message) {
        message = "\u5bfc\u5165\u56fe\u7247\u6587\u4ef6\u5931\u8d25\u3002";
      }

      String errorCode = "support_image_import_failed";

      callback.error(
          errorCode,
          message,
          null
      );

      break;
    }

    case 2: { // document
      String errorCode = "support_document_import_failed";

      // A FileSizeException whose limitMiB is exactly 10 gets the log-specific code; any other
      // limit, for example 20, gets support_document_too_large. Every other exception type keeps
      // the generic document code.
      if (error instanceof FileSizeException) {
        errorCode = ((FileSizeException) error).limitMiB == 10
            ? "support_document_log_too_large"
            : "support_document_too_large";
      } else if (error instanceof UnsupportedFormatException) {
        errorCode = "support_document_unsupported";
      }

      String message = error.getMessage();

      if (null == message) {
        message = "\u5bfc\u5165\u6587\u4ef6\u5931\u8d25\u3002";
      }

      // The code is settled before the message is read, so the same fallback message applies to
      // all four document codes.
      callback.error(errorCode, message, null);

      break;
    }

    default: { // video
      String message = error.getMessage();

      if (null == message) {
        message = "\u5bfc\u5165\u89c6\u9891\u6587\u4ef6\u5931\u8d25\u3002";
      }

      String errorCode = "support_video_import_failed";

      callback.error(
          errorCode,
          message,
          null
      );

      break;
    }
    }
  }
}
