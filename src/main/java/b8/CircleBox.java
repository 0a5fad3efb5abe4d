package b8;

/** A data class of SerialCodec's schema 1 (tag 139), sent as the list of its fields. */
public class CircleBox {
    public final Circle value;

    public CircleBox(Circle value) {
        this.value = value;
    }
}
