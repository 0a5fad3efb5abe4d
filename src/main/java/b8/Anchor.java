package b8;

/** An enum of SerialCodec's schema 1 (tag 133), sent as its code. */
public enum Anchor {
    TOP, CENTER, BOTTOM;

    /** The code sent on the wire: the declaration index. */
    public int code() {
        return ordinal();
    }
}
