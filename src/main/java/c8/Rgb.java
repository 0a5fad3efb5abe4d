package c8;

/** A data class of SerialCodec's schema 2 (tag 134), sent as the list of its fields. */
public class Rgb {
    public final Hsl value;

    public Rgb(Hsl value) {
        this.value = value;
    }
}
