package z7;

/** An enum of SerialCodec's default schema (tag 129), sent as its code. */
public enum Badge {
    NONE, NEW;

    /** The code sent on the wire: the declaration index. */
    public int code() {
        return ordinal();
    }
}
