// Stand-in for a pigeon Kotlin callback (Function1).
package b8;

public interface a0_2 {
    Object g(Object result);
}
