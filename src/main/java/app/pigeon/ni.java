package app.pigeon;

/** Applies a zoom ratio to the camera; false when it could not. */
public interface ni {
    boolean setZoom(float ratio);
}
