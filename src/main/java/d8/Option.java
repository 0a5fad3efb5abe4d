package d8;

/** A data class of SerialCodec's schema 3 (tag 130), sent as the list of its fields. */
public class Option {
    public final String first;
    public final Boolean second;

    public Option(String first, Boolean second) {
        this.first = first;
        this.second = second;
    }
}
