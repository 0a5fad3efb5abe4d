package b8;

/** An enum of SerialCodec's schema 1 (tag 134), sent as its code. */
public enum Edge {
    TOP, RIGHT, BOTTOM, LEFT;

    /** The code sent on the wire: the declaration index. */
    public int code() {
        return ordinal();
    }
}
