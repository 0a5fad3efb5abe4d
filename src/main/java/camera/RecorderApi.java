/*
 * Declares the operations on Recorder and Recording objects. RecorderMessageHandler calls the
 * constructor, the three getters and prepareRecording, and hands this registrar to register for
 * the constructed Recorder. Each Recording method takes the recording as its only argument.
 */
package camera;

import camerax.ProxyApiRegistrar;

/** The Recorder and Recording methods Dart calls. */
public abstract class RecorderApi {
    public final ProxyApiRegistrar registrar;

    protected RecorderApi(ProxyApiRegistrar registrar) {
        this.registrar = registrar;
    }

    /**
     * The two numeric settings come as Long, and the quality selector comes as an untyped object.
     */
    public abstract Object pigeon_defaultConstructor(Long aspectRatio, Long targetVideoEncodingBitRate, Object qualitySelector);

    public abstract Long getAspectRatio(Object recorder);

    public abstract Long getTargetVideoEncodingBitRate(Object recorder);

    public abstract Object getQualitySelector(Object recorder);

    /** The PendingRecording that records to path. */
    public abstract Object prepareRecording(Object recorder, String path);

    public abstract void close(Object recording);

    public abstract void pause(Object recording);

    public abstract void resume(Object recording);

    public abstract void stop(Object recording);
}
