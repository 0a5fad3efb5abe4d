// Stand-in for Kotlin's Ref.IntRef: a captured, mutable int.
package runtime;

public final class IntRef {
    public int value;
}
