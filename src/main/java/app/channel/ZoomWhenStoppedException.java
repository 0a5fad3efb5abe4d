package app.channel;

/** A zoom was asked of the scanner while no camera is bound. */
public final class ZoomWhenStoppedException extends Exception {
}
