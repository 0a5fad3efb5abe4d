package b8;

/** A data class of SerialCodec's schema 1 (tag 137), sent as the list of its fields. */
public class Circle {
    public final Double first;
    public final Vec2 second;
    public final Double third;
    public final Double fourth;

    public Circle(Double first, Vec2 second, Double third, Double fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
