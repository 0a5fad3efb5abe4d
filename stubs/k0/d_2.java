// Stand-in for CameraX's sequential executor. Compile gap: nothing in the tree runs it yet.
package k0;

import java.util.concurrent.Executor;

public interface d_2 extends Executor {
}
