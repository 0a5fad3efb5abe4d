// Stand-in for Kotlin's Function marker interface, under the name the tree uses.
package h8;

public interface a_2 {
}
