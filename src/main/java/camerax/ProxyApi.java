/*
 * Declares the platform side of three CameraX proxy types, so that one object can serve the
 * CameraSelector, CameraControl and DeviceOrientationManager handlers. Each handler picks a method
 * here by its channel index and passes the message arguments straight through. The registrar is
 * supplied once, at construction.
 */
package camerax;

import java.util.List;
import java.util.concurrent.CompletableFuture;

/**
 * The CameraSelector, CameraControl and DeviceOrientationManager methods Dart calls. The CameraControl ones
 * answer when CameraX has done them.
 */
public abstract class ProxyApi {
    /**
     * Handlers use this to register the instances returned by the constructor methods under Dart's
     * identifiers.
     */
    public final ProxyApiRegistrar registrar;

    protected ProxyApi(ProxyApiRegistrar registrar) {
        this.registrar = registrar;
    }

    /**
     * Returns the selector that the handler then registers under the identifier Dart gave it.
     */
    public abstract Object cameraSelectorDefaultConstructor(Object requireLensFacing);

    public abstract Object defaultBackCamera();

    public abstract Object defaultFrontCamera();

    /**
     * Gets the Dart list as it came off the channel, and its list is sent back as the answer.
     */
    public abstract List filter(Object cameraSelector, List cameraInfos);

    /**
     * PigeonHandler answers these futures when they complete, and it unwraps the cause of a
     * CompletionException.
     */
    public abstract CompletableFuture<?> enableTorch(Object cameraControl, boolean torch);

    public abstract CompletableFuture<?> setZoomRatio(Object cameraControl, double ratio);

    public abstract CompletableFuture<?> startFocusAndMetering(Object cameraControl, Object action);

    public abstract CompletableFuture<?> cancelFocusAndMetering(Object cameraControl);

    /**
     * A long, because the handler widens the channel's Integer or Long through number().
     */
    public abstract CompletableFuture<?> setExposureCompensationIndex(Object cameraControl, long index);

    public abstract Object deviceOrientationManagerDefaultConstructor();

    public abstract void startListeningForDeviceOrientationChange(Object manager);

    public abstract void stopListeningForDeviceOrientationChange(Object manager);

    /**
     * Boxed, so null can be sent back as the answer.
     */
    public abstract Long getDefaultDisplayRotation(Object manager);

    public abstract String getUiOrientation(Object manager);
}
