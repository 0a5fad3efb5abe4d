// Stand-in for kotlinx.coroutines' Job.
package d9;

public interface q1 {
    /** invokeOnCompletion(handler). */
    Object x(u8.l_2 handler);
}
