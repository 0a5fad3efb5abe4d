package b8;

import java.util.List;

/** A data class of SerialCodec's schema 1 (tag 165), sent as the list of its fields. */
public class Annotation {
    public final String first;
    public final Vec2 second;
    public final Segment third;
    public final List fourth;

    public Annotation(String first, Vec2 second, Segment third, List fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
