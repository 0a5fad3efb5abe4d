package app.channel;

import io.flutter.view.TextureRegistry;

/** The preview texture's callback for one surface request; the request needs nothing when the surface comes or goes. */
public final class PreviewSurfaceCallback implements TextureRegistry.SurfaceProducer.Callback {
    public final a0.w2 request;
    public final int kind;

    public PreviewSurfaceCallback(a0.w2 request, int kind) {
        this.request = request;
        this.kind = kind;
    }
}
