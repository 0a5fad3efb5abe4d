package app.channel;

/** The scanner was started while it was already running. */
public final class ScannerAlreadyStartedException extends Exception {
}
