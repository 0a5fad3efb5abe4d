/*
 * Sends one Recorder message to RecorderApi by the index set at construction. Only the
 * constructor's result is registered; the getters and prepareRecording return their values
 * straight back.
 */
package camera;

import camerax.PigeonHandler;
import java.util.List;

/**
 * Serves one Recorder channel: 0 pigeon_defaultConstructor, 1 getAspectRatio, 2 getTargetVideoEncodingBitRate, 3
 * getQualitySelector, 4 prepareRecording.
 */
public final class RecorderMessageHandler extends PigeonHandler {
    private final RecorderApi api;

    public RecorderMessageHandler(RecorderApi api, int index) {
        super(index);
        this.api = api;
    }

    @Override
    protected Object call(List args) {
        switch (index) {
            case 0:
                // Slots 1 and 2 go through number for the Long parameters, and slot 3 passes
                // through unchanged.
                return register(api.registrar, args,
                        api.pigeon_defaultConstructor(number(args.get(1)), number(args.get(2)), args.get(3)));
            case 1:
                return api.getAspectRatio(args.get(0));
            case 2:
                return api.getTargetVideoEncodingBitRate(args.get(0));
            case 3:
                return api.getQualitySelector(args.get(0));
            // Index 4 and any other unmatched index reach prepareRecording. A non-String in slot 1
            // throws ClassCastException at the cast.
            default:
                return api.prepareRecording(args.get(0), (String) args.get(1));
        }
    }
}
