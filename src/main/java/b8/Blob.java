package b8;

/** A data class of SerialCodec's schema 1 (tag 160), sent as the list of its fields. */
public class Blob {
    public final Long first;
    public final Long second;
    public final byte[] third;

    public Blob(Long first, Long second, byte[] third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
