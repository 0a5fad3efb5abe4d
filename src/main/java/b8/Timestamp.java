package b8;

/** A data class of SerialCodec's schema 1 (tag 153), sent as the list of its fields. */
public class Timestamp {
    public final Long value;

    public Timestamp(Long value) {
        this.value = value;
    }
}
