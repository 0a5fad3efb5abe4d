/*
 * Carries nine values for schema 1 tag 147. The second and third fields are both Timestamps, so
 * swapping them at a call site compiles and goes unnoticed.
 */
package b8;

/** A data class of SerialCodec's schema 1 (tag 147), sent as the list of its fields. */
public class Style {
    public final Boolean first;
    public final Timestamp second;
    public final Timestamp third;
    public final Boolean fourth;
    public final Long fifth;
    public final Double sixth;
    /**
     * Vec2 nests two Doubles.
     */
    public final Vec2 seventh;
    public final Double eighth;
    public final String ninth;

    /**
     * Arguments are stored as given, nulls included.
     */
    public Style(Boolean first, Timestamp second, Timestamp third, Boolean fourth, Long fifth, Double sixth,
            Vec2 seventh, Double eighth, String ninth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
    }
}
