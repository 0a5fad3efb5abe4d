package b8;

/** A data class of SerialCodec's schema 1 (tag 171), sent as the list of its fields. */
public class Margins {
    public final Boolean first;
    public final Boolean second;
    public final Double third;
    public final Double fourth;

    public Margins(Boolean first, Boolean second, Double third, Double fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
