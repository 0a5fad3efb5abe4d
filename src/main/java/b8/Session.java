/*
 * Holds ten values for schema 1 tag 156 in declaration order. These include two Timestamps, each a
 * wrapped Long, and two raw Lists.
 */
package b8;

import java.util.List;

/** A data class of SerialCodec's schema 1 (tag 156), sent as the list of its fields. */
public class Session {
    public final String first;
    public final Boolean second;
    public final Timestamp third;
    public final Boolean fourth;
    public final List fifth;
    public final List sixth;
    public final Boolean seventh;
    public final Timestamp eighth;
    public final Long ninth;
    public final Long tenth;

    /**
     * Stores each argument unchecked. The Lists are kept by reference, so the caller's later
     * changes show through.
     */
    public Session(String first, Boolean second, Timestamp third, Boolean fourth, List fifth, List sixth,
            Boolean seventh, Timestamp eighth, Long ninth, Long tenth) {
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
    }
}
