package plugin;

import camerax.ProxyApiRegistrar;

/** The Preview methods Dart calls, served by camerax.PreviewHandler. */
public abstract class PreviewApi {
    public final ProxyApiRegistrar registrar;

    protected PreviewApi(ProxyApiRegistrar registrar) {
        this.registrar = registrar;
    }

    public abstract Object pigeon_defaultConstructor(Object resolutionSelector, Long targetRotation);

    /** The texture id of the surface given to the preview. */
    public abstract Long setSurfaceProvider(Object preview);

    public abstract void releaseSurfaceProvider(Object preview);

    public abstract Object getResolutionInfo(Object preview);

    public abstract void setTargetRotation(Object preview, long rotation);

    public abstract Boolean surfaceProducerHandlesCropAndRotation(Object preview);
}
