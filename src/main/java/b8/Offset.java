package b8;

/** A data class of SerialCodec's schema 1 (tag 150), sent as the list of its fields. */
public class Offset {
    public final Vec2 first;
    public final Double second;

    public Offset(Vec2 first, Double second) {
        this.first = first;
        this.second = second;
    }
}
