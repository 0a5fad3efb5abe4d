package b8;

/** A data class of SerialCodec's schema 1 (tag 151), sent as the list of its fields. */
public class NameTag {
    public final String value;

    public NameTag(String value) {
        this.value = value;
    }
}
