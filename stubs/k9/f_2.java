// Stand-in for kotlinx.coroutines' CoroutineDispatcher.
package k9;

import java.util.concurrent.Executor;

public abstract class f_2 implements Executor {
}
