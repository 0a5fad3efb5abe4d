package b8;

/** A data class of SerialCodec's schema 1 (tag 152), sent as the list of its fields. */
public class Size2 {
    public final Double first;
    public final Double second;

    public Size2(Double first, Double second) {
        this.first = first;
        this.second = second;
    }
}
