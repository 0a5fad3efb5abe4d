package b8;

/** A data class of SerialCodec's schema 1 (tag 143), sent as the list of its fields. */
public class Range {
    public final Double first;
    public final Double second;

    public Range(Double first, Double second) {
        this.first = first;
        this.second = second;
    }
}
