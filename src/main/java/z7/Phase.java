package z7;

/** An enum of SerialCodec's default schema (tag 133), sent as its code. */
public enum Phase {
    START, END;

    /** The code sent on the wire: the declaration index. */
    public int code() {
        return ordinal();
    }
}
