package b8;

/** A data class of SerialCodec's schema 1 (tag 144), sent as the list of its fields. */
public class Angled {
    public final Double first;
    public final Size2 second;

    public Angled(Double first, Size2 second) {
        this.first = first;
        this.second = second;
    }
}
