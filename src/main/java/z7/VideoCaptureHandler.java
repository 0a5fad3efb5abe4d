/*
 * Routes one VideoCapture channel message to VideoCaptureServicesApi by the handler's fixed index.
 * withOutput registers the capture it makes under the identifier in the first argument.
 */
package z7;

import camerax.PigeonHandler;
import java.util.List;

/** Serves one VideoCapture channel: 0 withOutput, 1 getOutput, 2 setTargetRotation. */
public final class VideoCaptureHandler extends PigeonHandler {
    private final VideoCaptureServicesApi api;

    public VideoCaptureHandler(VideoCaptureServicesApi api, int index) {
        super(index);
        this.api = api;
    }

    @Override
    protected Object call(List args) {
        switch (index) {
            case 0:
                return register(api.registrar, args, api.withOutput(args.get(1)));
            case 1:
                return api.getOutput(args.get(0));
            default:
                // number(...) supplies the long rotation; null is returned as the reply value
                // because the api method returns nothing.
                api.setTargetRotation(args.get(0), number(args.get(1)));
                return null;
        }
    }
}
