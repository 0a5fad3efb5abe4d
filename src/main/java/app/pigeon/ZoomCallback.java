package app.pigeon;

/** Applies a zoom ratio to the camera; false when it could not. */
public interface ZoomCallback {
    boolean setZoom(float ratio);
}
