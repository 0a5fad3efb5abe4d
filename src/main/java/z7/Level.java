package z7;

/** An enum of SerialCodec's default schema (tag 132), sent as its code. */
public enum Level {
    LOW, MEDIUM, HIGH;

    /** The code sent on the wire: the declaration index. */
    public int code() {
        return ordinal();
    }
}
