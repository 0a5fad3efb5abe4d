/*
 * Routes one incoming message to the ApiDelegate method picked by the index fixed at construction,
 * so each channel has its own handler instance. Calls that create an object hand the new object
 * and the full argument list to register. The void calls return null, and build returns its result
 * directly.
 */
package camera;

import camerax.PigeonHandler;
import java.util.List;

/**
 * Serves one FocusMeteringActionBuilder channel: 0 pigeon_defaultConstructor, 1 withMode, 2 addPoint, 3
 * addPointWithMode, 4 disableAutoCancel, 5 build.
 */
public final class FocusMeteringHandler extends PigeonHandler {
    private final ApiDelegate api;

    public FocusMeteringHandler(ApiDelegate api, int index) {
        super(index);
        this.api = api;
    }

    @Override
    protected Object call(List args) {
        // Any index outside 0 to 4 falls to default and is treated as build.
        switch (index) {
            case 0:
                // The new builder is registered, and args.get(1) is the point, so slot 0 of the
                // message is not passed to the constructor.
                return register(api.registrar, args, api.focusMeteringActionBuilderDefaultConstructor(args.get(1)));
            case 1:
                return register(api.registrar, args, api.withMode(args.get(1), args.get(2)));
            case 2:
                // Instance calls read the builder they act on from args.get(0).
                api.addPoint(args.get(0), args.get(1));
                return null;
            case 3:
                api.addPointWithMode(args.get(0), args.get(1), args.get(2));
                return null;
            case 4:
                api.disableAutoCancel(args.get(0));
                return null;
            default:
                return api.build(args.get(0));
        }
    }
}
