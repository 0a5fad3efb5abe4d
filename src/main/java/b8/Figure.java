/*
 * Groups fourteen values for schema 1 tag 155 in a fixed order that the constructor mirrors. It
 * mixes nested types (Size2, Token, Link, Vec2) with seven Double or Boolean scalars and two
 * Strings, and ends with an Align.
 */
package b8;

/** A data class of SerialCodec's schema 1 (tag 155), sent as the list of its fields. */
public class Figure {
    public final Double first;
    public final Size2 second;
    public final Boolean third;
    public final Boolean fourth;
    public final Boolean fifth;
    public final Token sixth;
    /**
     * Link holds two Strings and a Size2, so this field nests two levels deep.
     */
    public final Link seventh;
    public final Vec2 eighth;
    public final Double ninth;
    public final Boolean tenth;
    public final Double eleventh;
    public final String twelfth;
    public final String thirteenth;
    /**
     * Align goes out as its code: START 0, CENTER 1, END 2.
     */
    public final Align fourteenth;

    /**
     * No argument is checked, and a null is stored as is.
     */
    public Figure(Double first, Size2 second, Boolean third, Boolean fourth, Boolean fifth, Token sixth, Link seventh,
            Vec2 eighth, Double ninth, Boolean tenth, Double eleventh, String twelfth, String thirteenth,
            Align fourteenth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
        this.tenth = tenth;
        this.eleventh = eleventh;
        this.twelfth = twelfth;
        this.thirteenth = thirteenth;
        this.fourteenth = fourteenth;
    }
}
