package b8;

/** An enum of SerialCodec's schema 1 (tag 136), sent as its code. */
public enum SlotKind {
    EMPTY, FILLED;

    /** The code sent on the wire: the declaration index. */
    public int code() {
        return ordinal();
    }
}
