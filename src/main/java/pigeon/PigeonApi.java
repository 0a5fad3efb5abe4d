/*
 * Declares the operations that AspectRatioStrategyHandler and Camera2CameraInfoHandler forward
 * Dart messages to, and leaves the work to a subclass. The registrar given at construction is the
 * one those handlers use to register newly made objects.
 */
package pigeon;

import camerax.ProxyApiRegistrar;

/** The AspectRatioStrategy and Camera2CameraInfo methods Dart calls. */
public abstract class PigeonApi {
    public final ProxyApiRegistrar registrar;

    protected PigeonApi(ProxyApiRegistrar registrar) {
        this.registrar = registrar;
    }

    /**
     * Receives the values Dart sent at argument slots 1 and 2, in that order.
     */
    public abstract Object pigeon_defaultConstructor(Object preferredAspectRatio, Object fallbackRule);

    public abstract Object ratio_16_9FallbackAutoStrategy();

    public abstract Object ratio_4_3FallbackAutoStrategy();

    public abstract Object getFallbackRule(Object strategy);

    public abstract Object getPreferredAspectRatio(Object strategy);

    public abstract Object from(Object cameraInfo);

    public abstract String getCameraId(Object camera2CameraInfo);

    public abstract Object getCameraCharacteristic(Object camera2CameraInfo, Object key);
}
