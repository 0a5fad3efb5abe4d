package z7;

/** An enum of SerialCodec's default schema (tag 137), sent as its code. */
public enum Spin {
    CLOCKWISE, COUNTERCLOCKWISE;

    /** The code sent on the wire: the declaration index. */
    public int code() {
        return ordinal();
    }
}
