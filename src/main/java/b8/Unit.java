package b8;

/** An enum of SerialCodec's schema 1 (tag 129), sent as its code. */
public enum Unit {
    PIXEL, POINT;

    /** The code sent on the wire: the declaration index. */
    public int code() {
        return ordinal();
    }
}
