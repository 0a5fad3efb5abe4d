package c8;

/** A data class of SerialCodec's schema 2 (tag 137), sent as the list of its fields. */
public class Named {
    public final String first;
    public final String second;

    public Named(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
