package b8;

import java.util.List;

/** A data class of SerialCodec's schema 1 (tag 149), sent as the list of its fields. */
public class Group {
    public final List first;
    public final List second;
    public final Long third;

    public Group(List first, List second, Long third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
