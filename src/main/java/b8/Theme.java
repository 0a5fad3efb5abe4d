/*
 * Gathers twelve values for schema 1 tag 166 in a fixed order: a String, a Token, a Vec2 and a
 * Segment, then Doubles, a Size2, a Long and two Booleans.
 */
package b8;

/** A data class of SerialCodec's schema 1 (tag 166), sent as the list of its fields. */
public class Theme {
    public final String first;
    public final Token second;
    public final Vec2 third;
    /**
     * Segment nests two Vec2, so this one field holds four Doubles.
     */
    public final Segment fourth;
    public final Double fifth;
    public final Double sixth;
    public final Size2 seventh;
    public final Double eighth;
    public final Double ninth;
    public final Long tenth;
    public final Boolean eleventh;
    public final Boolean twelfth;

    /**
     * Assigns each argument directly with no checks.
     */
    public Theme(String first, Token second, Vec2 third, Segment fourth, Double fifth, Double sixth, Size2 seventh,
            Double eighth, Double ninth, Long tenth, Boolean eleventh, Boolean twelfth) {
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
    }
}
