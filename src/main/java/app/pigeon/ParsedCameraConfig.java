/*
 * Copies the five camera-related values out of a CameraConfigBuilder into final typed fields.
 */
package app.pigeon;

import config.CameraConfigBuilder;

public final class ParsedCameraConfig {

    public final CameraInfoData cameraInfo;
    public final CameraControlData cameraControl;
    public final SelectorData primarySelector;
    public final SelectorData secondarySelector;
    public final LensData cameraConfigLens;

    /**
     * Each value is cast to its data type, so a builder value of another type fails with
     * ClassCastException, while a null passes through unchanged.
     */
    public ParsedCameraConfig(CameraConfigBuilder builder) {
        this.cameraInfo = (CameraInfoData) builder.cameraInfo;
        this.cameraControl = (CameraControlData) builder.cameraControl;
        this.primarySelector = (SelectorData) builder.primarySelector;
        this.secondarySelector = (SelectorData) builder.secondarySelector;
        this.cameraConfigLens = (LensData) builder.cameraConfigLens;
    }
}
