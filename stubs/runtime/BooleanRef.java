// Stand-in for Kotlin's Ref.BooleanRef: a captured, mutable boolean.
package runtime;

public final class BooleanRef {
    public boolean value;
}
