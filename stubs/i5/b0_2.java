// Stand-in for a merged reply adapter. Compile gap: nothing in the tree runs it yet.
package i5;

public final class b0_2 implements u7.c_2 {
    public b0_2(Object callback, int kind) {
    }

    @Override
    public void h(Object reply) {
    }
}
