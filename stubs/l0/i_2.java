// Stand-in for CameraX's immediate futures.
package l0;

import java.util.concurrent.Executor;

public final class i_2 {
    /** The future already done with null: each listener runs at once on its executor. */
    public static g5.b_2 p = (Runnable listener, Executor executor) -> executor.execute(listener);

    private i_2() {
    }
}
