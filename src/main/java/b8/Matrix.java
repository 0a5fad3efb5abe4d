package b8;

/** A data class of SerialCodec's schema 1 (tag 179), sent as the list of its fields. */
public class Matrix {
    public final byte[] first;
    public final SlotKind second;
    public final Double third;
    public final Double fourth;
    public final Double fifth;

    public Matrix(byte[] first, SlotKind second, Double third, Double fourth, Double fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}
