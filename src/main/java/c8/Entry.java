package c8;

/** A data class of SerialCodec's schema 2 (tag 132), sent as the list of its fields. */
public class Entry {
    public final Boolean first;
    public final Boolean second;
    public final Long third;

    public Entry(Boolean first, Boolean second, Long third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
