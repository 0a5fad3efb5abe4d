// Stand-in for an R8-merged Kotlin lambda (Function1). Kind 4 is Job.asListenableFuture's completion handler: it
// completes the completer (target) with null, cancels it, or fails it with the job's cause.
package b8;

import java.util.concurrent.CancellationException;

public final class e3_2 implements kotlin.jvm.functions.Function1 {
    public final Object target;
    public final int kind;

    public e3_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        if (kind == 4) {
            k1.i_2 completer = (k1.i_2) target;
            if (argument == null) {
                completer.a(null);
            } else if (argument instanceof CancellationException) {
                completer.b();
            } else {
                completer.c((Throwable) argument);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
