package c8;

/** An enum of SerialCodec's schema 2 (tag 131), sent as its code. */
public enum ShapeKind {
    CIRCLE, SQUARE;

    /** The code sent on the wire: the declaration index. */
    public int code() {
        return ordinal();
    }
}
