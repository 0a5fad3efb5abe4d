package d8;

/** An enum of SerialCodec's schema 3 (tag 129), sent as its code. */
public enum Kind {
    PRIMARY, SECONDARY;

    /** The code sent on the wire: the declaration index. */
    public int code() {
        return ordinal();
    }
}
