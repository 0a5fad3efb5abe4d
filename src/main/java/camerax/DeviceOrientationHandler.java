/*
 * Routes one DeviceOrientationManager message to ProxyApi by the fixed channel index. Every method
 * except the constructor takes the manager as its first argument, and the base handler wraps the
 * answer or the error.
 */
package camerax;

import java.util.List;

/**
 * Serves one DeviceOrientationManager channel: 0 pigeon_defaultConstructor, 1 startListening..., 2
 * stopListening..., 3 getDefaultDisplayRotation, 4 getUiOrientation.
 */
public final class DeviceOrientationHandler extends PigeonHandler {
    private final ProxyApi api;

    public DeviceOrientationHandler(ProxyApi api, int index) {
        super(index);
        this.api = api;
    }

    @Override
    protected Object call(List args) {
        switch (index) {
            case 0:
                // The constructor takes nothing except the identifier that the new manager is
                // registered under.
                return register(api.registrar, args, api.deviceOrientationManagerDefaultConstructor());
            case 1:
                api.startListeningForDeviceOrientationChange(args.get(0));
                // The listening switches return nothing, so Dart gets [null].
                return null;
            case 2:
                api.stopListeningForDeviceOrientationChange(args.get(0));
                return null;
            case 3:
                return api.getDefaultDisplayRotation(args.get(0));
            default:
                return api.getUiOrientation(args.get(0));
        }
    }
}
