package app.channel;

/** The camera could not be opened for the scanner. */
public final class ScannerCameraException extends Exception {
}
