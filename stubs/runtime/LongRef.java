// Stand-in for Kotlin's Ref.LongRef: a captured, mutable long.
package runtime;

public final class LongRef {
    public long value;
}
