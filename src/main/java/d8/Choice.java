package d8;

/** A data class of SerialCodec's schema 3 (tag 131), sent as the list of its fields. */
public class Choice {
    public final String first;
    public final Kind second;

    public Choice(String first, Kind second) {
        this.first = first;
        this.second = second;
    }
}
