/*
 * Holds twenty-one values for schema 1 tag 169 in a fixed order, and the constructor takes them
 * positionally in that same order. Fourteen of them are Booleans, so two Boolean arguments swapped
 * at a call site still compile and go unnoticed. The rest are an Outline, a Unit, a Bounds, a
 * Quad, a Mode and two Strings.
 */
package b8;

/** A data class of SerialCodec's schema 1 (tag 169), sent as the list of its fields. */
public class Canvas {
    public final Boolean first;
    /**
     * Outline wraps a single Segment of two Vec2 points, so this field nests three levels deep.
     */
    public final Outline second;
    /**
     * Unit is sent as its code, so PIXEL goes out as 0 and POINT as 1.
     */
    public final Unit third;
    public final Bounds fourth;
    public final Boolean fifth;
    public final Boolean sixth;
    public final Boolean seventh;
    public final Boolean eighth;
    public final Boolean ninth;
    public final Boolean tenth;
    public final Boolean eleventh;
    public final Boolean twelfth;
    public final Boolean thirteenth;
    /**
     * Quad carries four Doubles.
     */
    public final Quad fourteenth;
    public final Boolean fifteenth;
    public final Boolean sixteenth;
    public final Boolean seventeenth;
    public final Boolean eighteenth;
    /**
     * Mode is sent as its code: AUTO 0, MANUAL 1.
     */
    public final Mode nineteenth;
    public final String twentieth;
    public final String twentyFirst;

    /**
     * Stores each argument as given with no checks, so any of them may be null.
     */
    public Canvas(Boolean first, Outline second, Unit third, Bounds fourth, Boolean fifth, Boolean sixth,
            Boolean seventh, Boolean eighth, Boolean ninth, Boolean tenth, Boolean eleventh, Boolean twelfth,
            Boolean thirteenth, Quad fourteenth, Boolean fifteenth, Boolean sixteenth, Boolean seventeenth,
            Boolean eighteenth, Mode nineteenth, String twentieth, String twentyFirst) {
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
        this.fifteenth = fifteenth;
        this.sixteenth = sixteenth;
        this.seventeenth = seventeenth;
        this.eighteenth = eighteenth;
        this.nineteenth = nineteenth;
        this.twentieth = twentieth;
        this.twentyFirst = twentyFirst;
    }
}
