package e8;

import java.util.Map;

/** A data class of SerialCodec's schema 5 (tag 129), sent as the list of its fields. */
public class Record {
    public final Boolean first;
    public final Boolean second;
    public final Map third;

    public Record(Boolean first, Boolean second, Map third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
