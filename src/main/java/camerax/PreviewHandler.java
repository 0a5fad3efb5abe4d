/*
 * Dispatches one Preview message, by the fixed channel index, to the matching PreviewApi method.
 * Argument 0 is the preview, except in the constructor, where it is the identifier of the new
 * instance.
 */
package camerax;

import java.util.List;

import plugin.PreviewApi;

/** Serves one Preview channel: 0 pigeon_defaultConstructor ... 5 surfaceProducerHandlesCropAndRotation. */
public final class PreviewHandler extends PigeonHandler {
    private final PreviewApi api;

    public PreviewHandler(PreviewApi api, int index) {
        super(index);
        this.api = api;
    }

    @Override
    protected Object call(List args) {
        switch (index) {
            case 0:
                // Arguments 1 and 2 go to the constructor, the second widened through number();
                // the result is registered under argument 0.
                return register(api.registrar, args,
                        api.pigeon_defaultConstructor(args.get(1), number(args.get(2))));
            case 1:
                return api.setSurfaceProvider(args.get(0));
            case 2:
                // Void methods answer null, which goes out as [null].
                api.releaseSurfaceProvider(args.get(0));
                return null;
            case 3:
                return api.getResolutionInfo(args.get(0));
            case 4:
                api.setTargetRotation(args.get(0), number(args.get(1)));
                return null;
            default:
                return api.surfaceProducerHandlesCropAndRotation(args.get(0));
        }
    }
}
