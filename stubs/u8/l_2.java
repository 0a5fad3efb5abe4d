// Stand-in for Kotlin's Function1 (a function of one argument), under the name the tree uses.
package u8;

public interface l_2 {
    Object g(Object argument);
}
