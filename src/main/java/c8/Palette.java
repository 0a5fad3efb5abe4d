package c8;

/** An enum of SerialCodec's schema 2 (tag 130), sent as its code. */
public enum Palette {
    LIGHT, DARK;

    /** The code sent on the wire: the declaration index. */
    public int code() {
        return ordinal();
    }
}
