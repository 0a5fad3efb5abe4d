package b8;

/** A data class of SerialCodec's schema 1 (tag 174), sent as the list of its fields. */
public class Scale {
    public final Double value;

    public Scale(Double value) {
        this.value = value;
    }
}
