package unnamed;

/** A data class of SerialCodec's schema 0 (tag 129), sent as the list of its fields. */
public class ColorValue {
    public final Boolean value;

    public ColorValue(Boolean value) {
        this.value = value;
    }
}
