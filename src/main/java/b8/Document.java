/*
 * Carries twelve values for schema 1 tag 157, taken positionally in declaration order. Two of them
 * are raw Lists whose element types nothing here constrains, and two are Markers, each an Anchor,
 * a Token and a Double.
 */
package b8;

import java.util.List;

/** A data class of SerialCodec's schema 1 (tag 157), sent as the list of its fields. */
public class Document {
    public final String first;
    public final Boolean second;
    public final Timestamp third;
    public final Boolean fourth;
    /**
     * Shade is sent as its code, so LIGHT is 0 and DARK is 1.
     */
    public final Shade fifth;
    public final List sixth;
    public final List seventh;
    public final Marker eighth;
    public final Marker ninth;
    public final Boolean tenth;
    public final Long eleventh;
    public final Long twelfth;

    /**
     * Keeps the List references it is given, so later changes the caller makes to those lists show
     * through this object.
     */
    public Document(String first, Boolean second, Timestamp third, Boolean fourth, Shade fifth, List sixth,
            List seventh, Marker eighth, Marker ninth, Boolean tenth, Long eleventh, Long twelfth) {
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
