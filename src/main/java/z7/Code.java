package z7;

/** An enum of SerialCodec's default schema (tag 130), sent as its code. */
public enum Code {
    OK, ERROR;

    /** The code sent on the wire: the declaration index. */
    public int code() {
        return ordinal();
    }
}
