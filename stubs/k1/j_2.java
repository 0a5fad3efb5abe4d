// Stand-in for androidx's CallbackToFutureAdapter.Resolver.
package k1;

public interface j_2 {
    Object c(i_2 completer);
}
