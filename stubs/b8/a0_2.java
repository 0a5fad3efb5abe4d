// Stand-in for a pigeon Kotlin callback (Function1). Compile gap: nothing in the tree runs it yet.
package b8;

public interface a0_2 {
    Object g(Object result);
}
