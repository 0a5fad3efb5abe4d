package unnamed;

/** A data class of SerialCodec's schema 0 (tag 130), sent as the list of its fields. */
public class ColorSwatch {
    public final Boolean value;

    public ColorSwatch(Boolean value) {
        this.value = value;
    }
}
