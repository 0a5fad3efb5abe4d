package b8;

/** A data class of SerialCodec's schema 1 (tag 145), sent as the list of its fields. */
public class BoolFlag {
    public final Boolean value;

    public BoolFlag(Boolean value) {
        this.value = value;
    }
}
