// Stand-in for kotlinx.coroutines' builders (CoroutineScope, launch, cancel), under the name the tree uses.
package d9;

public final class e0_2 {
    private e0_2() {
    }

    /** CoroutineScope(context). */
    public static a0_2 b(Object context) {
        return new a0_2((k9.f_2) context);
    }

    /** launch(scope, context, block, mask): the block (a Runnable) runs on the scope's dispatcher unless it is cancelled. */
    public static Object r(Object scope, Object context, Object block, int mask) {
        a0_2 coroutineScope = (a0_2) scope;
        coroutineScope.dispatcher.execute(() -> {
            if (!coroutineScope.cancelled) {
                ((Runnable) block).run();
            }
        });
        return null;
    }

    /** cancel(scope). */
    public static void f(a0_2 scope) {
        scope.cancelled = true;
    }
}
