package z7;

/** An enum of SerialCodec's default schema (tag 138), sent as its code. */
public enum Status {
    ACTIVE, INACTIVE;

    /** The code sent on the wire: the declaration index. */
    public int code() {
        return ordinal();
    }
}
