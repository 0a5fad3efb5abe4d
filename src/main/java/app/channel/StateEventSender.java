/*
 * Callback bound to a ZoomHandler that forwards scanner state to Flutter. Kinds 0 to 2 post a
 * DispatchRunnable to the main looper with tags 4, 3 and 1. Kind 3 and any other kind send a
 * "torchState" or "zoomScaleState" map straight through the owner's channel.
 */
package app.channel;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

public final class StateEventSender implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final ZoomHandler owner;

    public StateEventSender(ZoomHandler owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    // kind selects which callback this instance implements.
    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                String analyzeError = (String) obj;
                // getClass makes a null argument throw here, on the calling thread, instead of
                // inside the posted task.
                analyzeError.getClass();
                new Handler(Looper.getMainLooper()).post(new DispatchRunnable(4, owner, analyzeError));
                break;
            case 1:
                List newBarcodes = (List) obj;
                newBarcodes.getClass();
                new Handler(Looper.getMainLooper()).post(new DispatchRunnable(3, owner, newBarcodes));
                break;
            case 2:
                String scanError = (String) obj;
                scanError.getClass();
                // Unlike kinds 0 and 1, this hands DispatchRunnable the owner's channel rather
                // than the owner itself.
                new Handler(Looper.getMainLooper()).post(new DispatchRunnable(1, owner.channel, scanError));
                break;
            case 3:
                Integer intValue = (Integer) obj;
                intValue.getClass();
                // Not posted through a Handler, so the send happens on whichever thread invoked
                // this callback.
                owner.channel.send(kotlin.collections.MapsKt.mapOf(new kotlin.Pair[] {new kotlin.Pair("name", "torchState"), new kotlin.Pair("data", intValue)}));
                break;
            // Every kind other than 0 to 3 expects a Double zoom scale, and any other argument
            // type throws ClassCastException.
            default:
                Double scale = (Double) obj;
                scale.getClass();
                owner.channel.send(kotlin.collections.MapsKt.mapOf(new kotlin.Pair[] {new kotlin.Pair("name", "zoomScaleState"), new kotlin.Pair("data", scale)}));
                break;
        }
        // Always returns kotlin.Unit.INSTANCE, whichever kind ran.
        return kotlin.Unit.INSTANCE;
    }
}
