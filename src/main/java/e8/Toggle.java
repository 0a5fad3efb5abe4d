package e8;

/** A data class of SerialCodec's schema 5 (tag 130), sent as the list of its fields. */
public class Toggle {
    public final Boolean value;

    public Toggle(Boolean value) {
        this.value = value;
    }
}
