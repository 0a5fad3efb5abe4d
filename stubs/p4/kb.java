// Stand-in for androidx's CallbackToFutureAdapter.getFuture: the resolver gets the completer at once, before the
// future is returned.
package p4;

public final class kb {
    private kb() {
    }

    public static g5.b_2 a(k1.j_2 resolver) {
        k1.i_2 completer = new k1.i_2();
        resolver.c(completer);
        return completer.future;
    }
}
