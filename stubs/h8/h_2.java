// Stand-in for Kotlin's Result box, under the name the tree uses: kotlin.Result cannot be built from Java.
package h8;

public final class h_2 {
    /** The value, or a failure holder. */
    public final Object n;

    public h_2(Object value) {
        this.n = value;
    }
}
