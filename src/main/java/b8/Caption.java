package b8;

/** A data class of SerialCodec's schema 1 (tag 177), sent as the list of its fields. */
public class Caption {
    public final String first;
    public final Double second;
    public final Size2 third;

    public Caption(String first, Double second, Size2 third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
