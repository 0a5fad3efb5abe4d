package config;

/** The camera values gathered before app.pigeon.ParsedCameraConfig types them. */
public final class CameraConfigBuilder {
    public Object cameraInfo;
    public Object cameraControl;
    public Object primarySelector;
    public Object secondarySelector;
    public Object cameraConfigLens;
}
