package z7;

/** An enum of SerialCodec's default schema (tag 135), sent as its code. */
public enum Region {
    LOCAL, GLOBAL;

    /** The code sent on the wire: the declaration index. */
    public int code() {
        return ordinal();
    }
}
