package c8;

/** A data class of SerialCodec's schema 2 (tag 135), sent as the list of its fields. */
public class Index {
    public final Long value;

    public Index(Long value) {
        this.value = value;
    }
}
