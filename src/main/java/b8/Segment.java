package b8;

/** A data class of SerialCodec's schema 1 (tag 164), sent as the list of its fields. */
public class Segment {
    public final Vec2 first;
    public final Vec2 second;

    public Segment(Vec2 first, Vec2 second) {
        this.first = first;
        this.second = second;
    }
}
