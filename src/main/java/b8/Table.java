package b8;

/** A data class of SerialCodec's schema 1 (tag 180), sent as the list of its fields. */
public class Table {
    public final Timestamp first;
    public final Timestamp second;
    public final Timestamp third;
    public final Token fourth;
    public final String fifth;
    public final Timestamp sixth;

    public Table(Timestamp first, Timestamp second, Timestamp third, Token fourth, String fifth, Timestamp sixth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }
}
