// Stand-in for Kotlin's Function0 (a function without arguments), under the name the tree uses.
package u8;

public interface a_2 {
    Object a();
}
