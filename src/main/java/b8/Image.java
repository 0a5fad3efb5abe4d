package b8;

/** A data class of SerialCodec's schema 1 (tag 175), sent as the list of its fields. */
public class Image {
    public final byte[] first;
    public final Size2 second;

    public Image(byte[] first, Size2 second) {
        this.first = first;
        this.second = second;
    }
}
