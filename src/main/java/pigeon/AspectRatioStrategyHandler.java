/*
 * Dispatches one AspectRatioStrategy channel message to PigeonApi by the index fixed at
 * construction, so each channel gets its own instance. The three constructors register the object
 * they make with the api's registrar under the identifier Dart sent. The two getters take the
 * strategy from the first argument and return the value directly.
 */
package pigeon;

import camerax.PigeonHandler;
import java.util.List;

/**
 * Serves one AspectRatioStrategy channel: 0 pigeon_defaultConstructor, 1 ratio_16_9FallbackAutoStrategy, 2
 * ratio_4_3FallbackAutoStrategy, 3 getFallbackRule, 4 getPreferredAspectRatio.
 */
public final class AspectRatioStrategyHandler extends PigeonHandler {
    private final PigeonApi api;

    public AspectRatioStrategyHandler(PigeonApi api, int index) {
        super(index);
        this.api = api;
    }

    @Override
    protected Object call(List args) {
        switch (index) {
            case 0:
                // Slot 0 holds the identifier used by register, so the preferred ratio and the
                // fallback rule are read from slots 1 and 2.
                return register(api.registrar, args, api.pigeon_defaultConstructor(args.get(1), args.get(2)));
            case 1:
                return register(api.registrar, args, api.ratio_16_9FallbackAutoStrategy());
            case 2:
                return register(api.registrar, args, api.ratio_4_3FallbackAutoStrategy());
            case 3:
                return api.getFallbackRule(args.get(0));
            // Every index above 3 lands here, not only 4.
            default:
                return api.getPreferredAspectRatio(args.get(0));
        }
    }
}
