package b8;

/** An enum of SerialCodec's schema 1 (tag 132), sent as its code. */
public enum Shade {
    LIGHT, DARK;

    /** The code sent on the wire: the declaration index. */
    public int code() {
        return ordinal();
    }
}
