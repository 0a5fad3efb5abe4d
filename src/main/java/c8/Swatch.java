package c8;

import java.util.List;

/** A data class of SerialCodec's schema 2 (tag 138), sent as the list of its fields. */
public class Swatch {
    public final ShapeKind first;
    public final Named second;
    public final List third;

    public Swatch(ShapeKind first, Named second, List third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
