// Stand-in for Kotlin's Pair, under the name the tree uses.
package h8;

public final class f_2 {
    public final Object first;
    public final Object second;

    public f_2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
