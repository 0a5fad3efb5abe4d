// Stand-in for androidx's CallbackToFutureAdapter.getFuture. Compile gap: nothing in the tree runs it yet.
package p4;

public final class kb {
    private kb() {
    }

    public static g5.b_2 a(k1.j_2 resolver) {
        throw new UnsupportedOperationException("CallbackToFutureAdapter");
    }
}
