package b8;

/** A data class of SerialCodec's schema 1 (tag 173), sent as the list of its fields. */
public class Token {
    public final Object value;

    public Token(Object value) {
        this.value = value;
    }
}
