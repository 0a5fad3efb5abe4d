package z7;

import camerax.ProxyApiRegistrar;
import java.util.concurrent.CompletableFuture;

/** The VideoCapture and SystemServicesManager methods Dart calls. */
public abstract class VideoCaptureServicesApi {
    public final ProxyApiRegistrar registrar;

    protected VideoCaptureServicesApi(ProxyApiRegistrar registrar) {
        this.registrar = registrar;
    }

    public abstract Object withOutput(Object videoOutput);

    public abstract Object getOutput(Object videoCapture);

    public abstract void setTargetRotation(Object videoCapture, long rotation);

    public abstract Object systemServicesManagerDefaultConstructor();

    /** Completes with null once granted, or with the error object Dart shows. */
    public abstract CompletableFuture<?> requestCameraPermissions(Object manager, boolean enableAudio);

    public abstract String getTempFilePath(Object manager, String prefix, String suffix);
}
