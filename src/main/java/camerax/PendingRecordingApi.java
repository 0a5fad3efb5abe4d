package camerax;

/** The PendingRecording methods Dart calls, served by PendingRecordingHandler. */
public abstract class PendingRecordingApi {
    public final ProxyApiRegistrar registrar;

    protected PendingRecordingApi(ProxyApiRegistrar registrar) {
        this.registrar = registrar;
    }

    public abstract Object withAudioEnabled(Object pendingRecording, Boolean initialMuted);

    public abstract Object asPersistentRecording(Object pendingRecording);

    /** The Recording started, its events going to listener. */
    public abstract Object start(Object pendingRecording, Object listener);
}
