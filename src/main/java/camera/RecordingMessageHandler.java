/*
 * Turns one Recording channel message into one RecorderApi call, chosen by the channel index fixed
 * at construction. It acts on the recording in the message's first argument, and every case
 * answers null.
 */
package camera;

import camerax.PigeonHandler;
import java.util.List;

/** Serves one Recording channel: 0 close, 1 pause, 2 resume, 3 stop. */
public final class RecordingMessageHandler extends PigeonHandler {
    private final RecorderApi api;

    public RecordingMessageHandler(RecorderApi api, int index) {
        super(index);
        this.api = api;
    }

    @Override
    protected Object call(List args) {
        // Every case uses only this first argument.
        Object recording = args.get(0);
        switch (index) {
            case 0:
                api.close(recording);
                break;
            case 1:
                api.pause(recording);
                break;
            case 2:
                api.resume(recording);
                break;
            // Index 3 and any higher index stop the recording.
            default:
                api.stop(recording);
        }
        return null;
    }
}
