/*
 * Dispatches one ImageAnalysis message to ApiDelegate by the index given at construction. It
 * registers the object that the constructor call returns and answers null for the three void
 * calls.
 */
package camera;

import camerax.PigeonHandler;
import java.util.List;

/** Serves one ImageAnalysis channel: 0 pigeon_defaultConstructor, 1 setAnalyzer, 2 clearAnalyzer, 3 setTargetRotation. */
public final class ImageAnalysisHandler extends PigeonHandler {
    private final ApiDelegate api;

    public ImageAnalysisHandler(ApiDelegate api, int index) {
        super(index);
        this.api = api;
    }

    @Override
    protected Object call(List args) {
        switch (index) {
            case 0:
                // Reads resolutionSelector from slot 1 and passes slot 2 through number to fit the
                // Long target rotation.
                return register(api.registrar, args,
                        api.imageAnalysisDefaultConstructor(args.get(1), number(args.get(2))));
            case 1:
                api.setAnalyzer(args.get(0), args.get(1));
                return null;
            case 2:
                api.clearAnalyzer(args.get(0));
                return null;
            // Every index other than 0 to 2 reaches setTargetRotation.
            default:
                api.setTargetRotation(args.get(0), number(args.get(1)));
                return null;
        }
    }
}
