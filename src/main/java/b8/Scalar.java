package b8;

/** A data class of SerialCodec's schema 1 (tag 146), sent as the list of its fields. */
public class Scalar {
    public final Double value;

    public Scalar(Double value) {
        this.value = value;
    }
}
