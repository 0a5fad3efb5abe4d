package b8;

/** A data class of SerialCodec's schema 1 (tag 141), sent as the list of its fields. */
public class SegmentWidth {
    public final Segment first;
    public final Double second;

    public SegmentWidth(Segment first, Double second) {
        this.first = first;
        this.second = second;
    }
}
