// Stand-in for kotlinx.coroutines' Job.
package d9;

public interface q1 {
    /** invokeOnCompletion(handler). */
    Object x(kotlin.jvm.functions.Function1 handler);
}
