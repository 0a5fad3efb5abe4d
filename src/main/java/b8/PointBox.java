package b8;

/** A data class of SerialCodec's schema 1 (tag 140), sent as the list of its fields. */
public class PointBox {
    public final Vec2 value;

    public PointBox(Vec2 value) {
        this.value = value;
    }
}
