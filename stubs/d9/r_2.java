// Stand-in for kotlinx.coroutines' CompletableDeferred. Compile gap: nothing in the tree runs it yet.
package d9;

import java.util.concurrent.CancellationException;

public interface r_2 extends h0 {
    void y(CancellationException cause);

    boolean f0(Throwable error);

    boolean S(Object value);
}
