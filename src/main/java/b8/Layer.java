/*
 * Bundles a Circle and a Canvas with eight raw Lists for schema 1 tag 168. The Canvas alone brings
 * twenty-one nested values, so one Layer carries a deep tree of values.
 */
package b8;

import java.util.List;

/** A data class of SerialCodec's schema 1 (tag 168), sent as the list of its fields. */
public class Layer {
    public final Circle first;
    public final Canvas second;
    /**
     * The third through tenth fields are raw Lists whose element type is not fixed here, and each
     * is stored as the caller's own reference.
     */
    public final List third;
    public final List fourth;
    public final List fifth;
    public final List sixth;
    public final List seventh;
    public final List eighth;
    public final List ninth;
    public final List tenth;

    public Layer(Circle first, Canvas second, List third, List fourth, List fifth, List sixth, List seventh,
            List eighth, List ninth, List tenth) {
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
