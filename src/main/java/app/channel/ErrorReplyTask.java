/*
 * Answers a Flutter MethodChannel call with an error reply, built from an exception, the pending
 * result and a kind tag. Kind 0 maps scanner exception types to fixed codes and messages and drops
 * the exception's own message. Every other kind reports the exception's message under a
 * feature-specific code and falls back to a fixed message only when that message is null.
 * Instances are plain Runnables; ResultDispatcher posts them to the main looper rather than
 * running them inline.
 */
package app.channel;

import io.flutter.plugin.common.MethodChannel;

public final class ErrorReplyTask implements Runnable {
    public final int kind;
    public final Exception error;
    public final MethodChannel.Result result;

    /**
     * Always selects kind 0, the scanner-exception mapping, which is the form ResultDispatcher
     * uses.
     */
    public ErrorReplyTask(Exception error, MethodChannel.Result result) {
        kind = 0;
        this.error = error;
        this.result = result;
    }

    /**
     * Takes its arguments in a different order from the two-argument constructor: result first,
     * then error, then kind.
     */
    public ErrorReplyTask(MethodChannel.Result result, Exception error, int kind) {
        this.kind = kind;
        this.result = result;
        this.error = error;
    }

    // Reports the stored exception as an error reply; kind selects the error code and fallback message.
    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // The instanceof checks run in order, and an exception matching none of them gets
                // the generic code. The details argument is always null, so Flutter sees only the
                // code and the fixed text.
                if (error instanceof ScannerAlreadyStartedException) {
                    result.error("MOBILE_SCANNER_ALREADY_STARTED_ERROR", "The scanner was already started.", null);
                    return;
                } else if (error instanceof ScannerCameraException) {
                    result.error("MOBILE_SCANNER_CAMERA_ERROR", "An error occurred when opening the camera.", null);
                    return;
                } else if (error instanceof ScannerNoCameraException) {
                    result.error("MOBILE_SCANNER_NO_CAMERA_ERROR", "No cameras available.", null);
                    return;
                } else {
                    result.error("MOBILE_SCANNER_GENERIC_ERROR", "An unknown error occurred.", null);
                    return;
                }
            case 1:
                // The exception's own message wins here. For example, kind 2 with an exception
                // whose getMessage returns null replies "support_pdf_read_failed" with "Unable to
                // read PDF.".
                String message = error.getMessage();
                if (message == null) {
                    message = "\u89c6\u9891\u5c01\u9762\u751f\u6210\u5931\u8d25\u3002";
                }
                result.error("thumbnail_failed", message, null);
                return;
            case 2:
                String message2 = error.getMessage();
                if (message2 == null) {
                    message2 = "Unable to read PDF.";
                }
                result.error("support_pdf_read_failed", message2, null);
                return;
            case 3:
                String message3 = error.getMessage();
                if (message3 == null) {
                    message3 = "\u4fdd\u5b58\u5230\u7cfb\u7edf\u76f8\u518c\u5931\u8d25\u3002";
                }
                result.error("gallery_save_failed", message3, null);
                return;
            case 4:
                String message4 = error.getMessage();
                if (message4 == null) {
                    message4 = "Unable to render PDF page.";
                }
                result.error("support_pdf_render_failed", message4, null);
                return;
            case 5:
                String message5 = error.getMessage();
                if (message5 == null) {
                    message5 = "\u526a\u8f91\u80f6\u7247\u5e27\u751f\u6210\u5931\u8d25\u3002";
                }
                result.error("timeline_thumbnail_failed", message5, null);
                return;
            // Any kind outside 0 to 5, negative values included, ends here and reports
            // "firmware_save_failed".
            default:
                String message6 = error.getMessage();
                if (message6 == null) {
                    message6 = "\u65e0\u6cd5\u4fdd\u5b58\u56fa\u4ef6\u5230\u4e0b\u8f7d\u76ee\u5f55\u3002";
                }
                result.error("firmware_save_failed", message6, null);
                return;
        }
    }
}
