/*
 * Routes one SystemServicesManager channel message to VideoCaptureServicesApi by the handler's
 * fixed index. Index 0 creates a manager and registers it under the identifier Dart sent. The
 * other indices take the manager from the first argument.
 */
package z7;

import camerax.PigeonHandler;
import java.util.List;

/**
 * Serves one SystemServicesManager channel: 0 pigeon_defaultConstructor, 1 requestCameraPermissions (answers
 * when the request is done), 2 getTempFilePath.
 */
public final class SystemServicesManagerHandler extends PigeonHandler {
    private final VideoCaptureServicesApi api;

    public SystemServicesManagerHandler(VideoCaptureServicesApi api, int index) {
        super(index);
        this.api = api;
    }

    @Override
    protected Object call(List args) {
        switch (index) {
            case 0:
                return register(api.registrar, args, api.systemServicesManagerDefaultConstructor());
            case 1:
                // The returned value is the future itself. The second argument must be a Boolean
                // because it is cast and unboxed for enableAudio.
                return api.requestCameraPermissions(args.get(0), (Boolean) args.get(1));
            default:
                return api.getTempFilePath(args.get(0), (String) args.get(1), (String) args.get(2));
        }
    }
}
