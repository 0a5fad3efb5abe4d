package b8;

/** A data class of SerialCodec's schema 1 (tag 162), sent as the list of its fields. */
public class Quad {
    public final Double first;
    public final Double second;
    public final Double third;
    public final Double fourth;

    public Quad(Double first, Double second, Double third, Double fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
