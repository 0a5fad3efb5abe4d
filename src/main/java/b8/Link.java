package b8;

/** A data class of SerialCodec's schema 1 (tag 154), sent as the list of its fields. */
public class Link {
    public final String first;
    public final String second;
    public final Size2 third;

    public Link(String first, String second, Size2 third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
