package b8;

/** A data class of SerialCodec's schema 1 (tag 167), sent as the list of its fields. */
public class Outline {
    public final Segment value;

    public Outline(Segment value) {
        this.value = value;
    }
}
