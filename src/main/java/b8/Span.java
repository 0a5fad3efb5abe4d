package b8;

/** A data class of SerialCodec's schema 1 (tag 170), sent as the list of its fields. */
public class Span {
    public final Long first;
    public final Long second;

    public Span(Long first, Long second) {
        this.first = first;
        this.second = second;
    }
}
