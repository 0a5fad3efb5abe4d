/*
 * Packs decoded barcode values and a camera frame into one "barcode" event map and sends it
 * through the owner's channel, with the frame's bytes, width and height nested under "image".
 */
package app.channel;

import java.util.ArrayList;

public final class BarcodeSender implements kotlin.Function {
    public final ZoomHandler owner;

    public BarcodeSender(ZoomHandler owner) {
        this.owner = owner;
    }

    /**
     * The casts and unboxing fail fast on bad input: rawBytes must be a byte[], and a null width
     * or height throws on unboxing. Sizes are widened to double, so 640 is sent as 640.0.
     */
    public final void sendBarcode(ArrayList codes, Object rawBytes, Integer width, Integer height) {
        owner.channel.send(kotlin.collections.MapsKt.mapOf(new kotlin.Pair[] {new kotlin.Pair("name", "barcode"), new kotlin.Pair("data", codes), new kotlin.Pair("image", kotlin.collections.MapsKt.mapOf(new kotlin.Pair[] {new kotlin.Pair("bytes", (byte[]) rawBytes), new kotlin.Pair("width", (double) width), new kotlin.Pair("height", (double) height)}))}));
    }
}
