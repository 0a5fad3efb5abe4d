package b8;

/** A data class of SerialCodec's schema 1 (tag 176), sent as the list of its fields. */
public class Text {
    public final String first;
    public final String second;

    public Text(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
