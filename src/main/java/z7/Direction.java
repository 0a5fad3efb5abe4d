package z7;

/** An enum of SerialCodec's default schema (tag 131), sent as its code. */
public enum Direction {
    FRONT, BACK;

    /** The code sent on the wire: the declaration index. */
    public int code() {
        return ordinal();
    }
}
