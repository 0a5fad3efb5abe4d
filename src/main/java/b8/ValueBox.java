package b8;

/** A data class of SerialCodec's schema 1 (tag 138), sent as the list of its fields. */
public class ValueBox {
    public final Object value;

    public ValueBox(Object value) {
        this.value = value;
    }
}
