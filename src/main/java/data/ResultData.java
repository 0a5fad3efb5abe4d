package data;

/** The scanner's start parameters, as DispatchRunnable case 5 replies them. */
public final class ResultData {
    /** The analysis resolution: width and height. */
    public final double width;
    public final double height;
    /** The device's natural orientation: "portrait" or "landscape". */
    public final String naturalOrientation;
    /** The camera sensor's rotation in degrees. */
    public final int sensorOrientation;
    /** Whether the texture comes cropped and rotated. */
    public final boolean handlesCropAndRotation;
    /** The torch state when started. */
    public final int torchState;
    /** The preview texture's id. */
    public final long textureId;
    /** How many cameras the device has. */
    public final int numberOfCameras;
    /** The camera's lens facing: 0 front, 1 back. */
    public final int lensFacing;

    public ResultData(double width, double height, String naturalOrientation, int sensorOrientation,
            boolean handlesCropAndRotation, int torchState, long textureId, int numberOfCameras, int lensFacing) {
        this.width = width;
        this.height = height;
        this.naturalOrientation = naturalOrientation;
        this.sensorOrientation = sensorOrientation;
        this.handlesCropAndRotation = handlesCropAndRotation;
        this.torchState = torchState;
        this.textureId = textureId;
        this.numberOfCameras = numberOfCameras;
        this.lensFacing = lensFacing;
    }
}
