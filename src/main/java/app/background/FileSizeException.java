package app.background;

import app.webview.callbacks.Messages;

/**
 * Thrown when a file is larger than the allowed size.
 */
public final class FileSizeException extends Exception {
    /** Maximum allowed size in MiB. */
    public final int limitMiB;

    /**
     * The limit goes into the message text and is also kept in limitMiB for callers to read.
     */
    public FileSizeException(int limitMiB) {
        super(Messages.concat("\u6587\u4ef6\u4e0d\u80fd\u8d85\u8fc7 ", limitMiB, " MiB\u3002"));
        this.limitMiB = limitMiB;
    }
}
