package c8;

/** An enum of SerialCodec's schema 2 (tag 129), sent as its code. */
public enum Color {
    RED, GREEN, BLUE;

    /** The code sent on the wire: the declaration index. */
    public int code() {
        return ordinal();
    }
}
