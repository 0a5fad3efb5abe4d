package b8;

/** An enum of SerialCodec's schema 1 (tag 131), sent as its code. */
public enum Align {
    START, CENTER, END;

    /** The code sent on the wire: the declaration index. */
    public int code() {
        return ordinal();
    }
}
