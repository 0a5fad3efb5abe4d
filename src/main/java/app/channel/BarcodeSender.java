package app.channel;

import java.util.ArrayList;

public final class BarcodeSender implements h8.a_2 {
    public final ZoomHandler owner;

    public BarcodeSender(ZoomHandler owner) {
        this.owner = owner;
    }

    public final void sendBarcode(ArrayList codes, Object rawBytes, Integer width, Integer height) {
        // Unboxing to double throws NullPointerException for a null width or height. A non-byte[]
        // rawBytes throws ClassCastException.
        owner.channel.send(i8.v_2.c(new h8.f_2[] {new h8.f_2("name", "barcode"), new h8.f_2("data", codes), new h8.f_2("image", i8.v_2.c(new h8.f_2[] {new h8.f_2("bytes", (byte[]) rawBytes), new h8.f_2("width", (double) width), new h8.f_2("height", (double) height)}))}));
    }
}
