package b8;

/** A data class of SerialCodec's schema 1 (tag 172), sent as the list of its fields. */
public class Bounds {
    public final Double first;
    public final Double second;

    public Bounds(Double first, Double second) {
        this.first = first;
        this.second = second;
    }
}
