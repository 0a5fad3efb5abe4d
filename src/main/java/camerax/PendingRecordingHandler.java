/*
 * Routes one PendingRecording message to PendingRecordingApi by the fixed channel index, with the
 * pending recording as the first argument.
 */
package camerax;

import java.util.List;

/** Serves one PendingRecording channel: 0 withAudioEnabled, 1 asPersistentRecording, 2 start. */
public final class PendingRecordingHandler extends PigeonHandler {
    private final PendingRecordingApi api;

    public PendingRecordingHandler(PendingRecordingApi api, int index) {
        super(index);
        this.api = api;
    }

    @Override
    protected Object call(List args) {
        switch (index) {
            case 0:
                return api.withAudioEnabled(args.get(0), (Boolean) args.get(1));
            case 1:
                return api.asPersistentRecording(args.get(0));
            default:
                // Index 2 and above start the recording, with the listener in argument 1.
                return api.start(args.get(0), args.get(1));
        }
    }
}
