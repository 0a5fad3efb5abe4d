package app.channel;

/** The device has no camera the scanner can use. */
public final class ScannerNoCameraException extends Exception {
}
