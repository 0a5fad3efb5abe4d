package z7;

/** An enum of SerialCodec's default schema (tag 136), sent as its code. */
public enum Route {
    DIRECT, INDIRECT;

    /** The code sent on the wire: the declaration index. */
    public int code() {
        return ordinal();
    }
}
