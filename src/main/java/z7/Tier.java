package z7;

/** An enum of SerialCodec's default schema (tag 139), sent as its code. */
public enum Tier {
    BASIC, PREMIUM;

    /** The code sent on the wire: the declaration index. */
    public int code() {
        return ordinal();
    }
}
