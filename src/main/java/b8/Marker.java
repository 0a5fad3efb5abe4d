package b8;

/** A data class of SerialCodec's schema 1 (tag 158), sent as the list of its fields. */
public class Marker {
    public final Anchor first;
    public final Token second;
    public final Double third;

    public Marker(Anchor first, Token second, Double third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
