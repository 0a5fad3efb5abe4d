package b8;

/** A data class of SerialCodec's schema 1 (tag 161), sent as the list of its fields. */
public class Config {
    public final String first;
    public final Boolean second;
    public final Double third;
    public final Long fourth;
    public final Boolean fifth;
    public final Long sixth;

    public Config(String first, Boolean second, Double third, Long fourth, Boolean fifth, Long sixth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }
}
