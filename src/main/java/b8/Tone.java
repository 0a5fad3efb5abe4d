package b8;

/** An enum of SerialCodec's schema 1 (tag 130), sent as its code. */
public enum Tone {
    WARM, COOL;

    /** The code sent on the wire: the declaration index. */
    public int code() {
        return ordinal();
    }
}
