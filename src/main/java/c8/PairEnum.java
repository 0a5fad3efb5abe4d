package c8;

/** A data class of SerialCodec's schema 2 (tag 136), sent as the list of its fields. */
public class PairEnum {
    public final Palette first;
    public final Color second;

    public PairEnum(Palette first, Color second) {
        this.first = first;
        this.second = second;
    }
}
