package b8;

/** A data class of SerialCodec's schema 1 (tag 163), sent as the list of its fields. */
public class Vec2 {
    public final Double first;
    public final Double second;

    public Vec2(Double first, Double second) {
        this.first = first;
        this.second = second;
    }
}
