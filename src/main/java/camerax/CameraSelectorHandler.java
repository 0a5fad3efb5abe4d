/*
 * Routes one CameraSelector message to ProxyApi by the channel index fixed at construction.
 */
package camerax;

import java.util.List;

/** Serves one CameraSelector channel: 0 pigeon_defaultConstructor, 1 defaultBackCamera, 2 defaultFrontCamera, 3 filter. */
public final class CameraSelectorHandler extends PigeonHandler {
    private final ProxyApi api;

    public CameraSelectorHandler(ProxyApi api, int index) {
        super(index);
        this.api = api;
    }

    @Override
    protected Object call(List args) {
        switch (index) {
            case 0:
                // The three constructor-like cases register their selector under the identifier in
                // argument 0 and answer null. Argument 1 is the lens-facing requirement.
                return register(api.registrar, args, api.cameraSelectorDefaultConstructor(args.get(1)));
            case 1:
                return register(api.registrar, args, api.defaultBackCamera());
            case 2:
                return register(api.registrar, args, api.defaultFrontCamera());
            default:
                // filter's list is sent back directly as the answer.
                return api.filter(args.get(0), (List) args.get(1));
        }
    }
}
