package c8;

/** A data class of SerialCodec's schema 2 (tag 133), sent as the list of its fields. */
public class Hsl {
    public final Double first;
    public final Double second;
    public final Long third;

    public Hsl(Double first, Double second, Long third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
