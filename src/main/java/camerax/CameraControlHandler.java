/*
 * Routes one CameraControl message to the ProxyApi method picked by the fixed channel index. The
 * control is the first argument and the method's future is returned, so the base handler answers
 * only when that future completes.
 */
package camerax;

import java.util.List;

/**
 * Serves one CameraControl channel: 0 enableTorch, 1 setZoomRatio, 2 startFocusAndMetering, 3
 * cancelFocusAndMetering, 4 setExposureCompensationIndex; each answers when its future completes.
 */
public final class CameraControlHandler extends PigeonHandler {
    private final ProxyApi api;

    public CameraControlHandler(ProxyApi api, int index) {
        super(index);
        this.api = api;
    }

    @Override
    protected Object call(List args) {
        switch (index) {
            case 0:
                // A null flag fails unboxing here, and the base handler answers with that error.
                return api.enableTorch(args.get(0), (Boolean) args.get(1));
            case 1:
                return api.setZoomRatio(args.get(0), (Double) args.get(1));
            case 2:
                return api.startFocusAndMetering(args.get(0), args.get(1));
            case 3:
                return api.cancelFocusAndMetering(args.get(0));
            default:
                // Index 4 and any higher index land here. number() accepts the index as either
                // Integer or Long.
                return api.setExposureCompensationIndex(args.get(0), number(args.get(1)));
        }
    }
}
