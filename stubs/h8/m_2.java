// Stand-in for Kotlin's Unit, under the name the tree uses.
package h8;

public final class m_2 {
    /** Unit.INSTANCE. */
    public static final m_2 a = new m_2();

    private m_2() {
    }
}
