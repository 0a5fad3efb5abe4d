package b8;

import java.util.List;

/** A data class of SerialCodec's schema 1 (tag 148), sent as the list of its fields. */
public class Label {
    public final String first;
    public final List second;
    public final Group third;
    public final Double fourth;
    public final Long fifth;
    public final Double sixth;

    public Label(String first, List second, Group third, Double fourth, Long fifth, Double sixth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }
}
