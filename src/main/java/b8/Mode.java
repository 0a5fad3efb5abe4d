package b8;

/** An enum of SerialCodec's schema 1 (tag 135), sent as its code. */
public enum Mode {
    AUTO, MANUAL;

    /** The code sent on the wire: the declaration index. */
    public int code() {
        return ordinal();
    }
}
