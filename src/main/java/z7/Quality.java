package z7;

/** An enum of SerialCodec's default schema (tag 134), sent as its code. */
public enum Quality {
    LOW, MEDIUM, HIGH;

    /** The code sent on the wire: the declaration index. */
    public int code() {
        return ordinal();
    }
}
