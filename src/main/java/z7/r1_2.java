package z7;

import camerax.PigeonHandler;
import java.util.List;

/** Serves one VideoCapture channel: 0 withOutput, 1 getOutput, 2 setTargetRotation. */
public final class r1_2 extends PigeonHandler {
    private final w1_2 api;

    public r1_2(w1_2 api, int index) {
        super(index);
        this.api = api;
    }

    @Override
    protected Object call(List args) {
        switch (index) {
            case 0:
                return register(api.a, args, api.withOutput(args.get(1)));
            case 1:
                return api.getOutput(args.get(0));
            default:
                api.setTargetRotation(args.get(0), number(args.get(1)));
                return null;
        }
    }
}
