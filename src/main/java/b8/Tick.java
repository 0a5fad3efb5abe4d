package b8;

/** A data class of SerialCodec's schema 1 (tag 159), sent as the list of its fields. */
public class Tick {
    public final Edge first;
    public final Double second;

    public Tick(Edge first, Double second) {
        this.first = first;
        this.second = second;
    }
}
