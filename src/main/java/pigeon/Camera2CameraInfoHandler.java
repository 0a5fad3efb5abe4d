/*
 * Dispatches one Camera2CameraInfo channel message to PigeonApi by the handler's fixed index:
 * index 0 wraps a camera info and registers it, and the others query the wrapper given as the
 * first argument.
 */
package pigeon;

import camerax.PigeonHandler;
import java.util.List;

/** Serves one Camera2CameraInfo channel: 0 from, 1 getCameraId, 2 getCameraCharacteristic. */
public final class Camera2CameraInfoHandler extends PigeonHandler {
    private final PigeonApi api;

    public Camera2CameraInfoHandler(PigeonApi api, int index) {
        super(index);
        this.api = api;
    }

    @Override
    protected Object call(List args) {
        switch (index) {
            case 0:
                // Slot 0 carries the identifier used by register, so the camera info is read from
                // slot 1.
                return register(api.registrar, args, api.from(args.get(1)));
            case 1:
                return api.getCameraId(args.get(0));
            // Every index other than 0 and 1 reaches this branch.
            default:
                return api.getCameraCharacteristic(args.get(0), args.get(1));
        }
    }
}
