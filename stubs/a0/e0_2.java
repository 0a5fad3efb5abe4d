// Stand-in for CameraX's CameraX instance.
package a0;

import java.util.concurrent.Executor;

/**
 * Holds fields only, and nothing here implements Scheduler or Lazy.
 */
public class e0_2 {
    public Scheduler n;
    public Lazy o;
    public g0.t0_2 a;
    public Executor d;

    public interface Scheduler {
        void f();
    }

    public interface Lazy {
        boolean a();

        Object getValue();
    }
}
