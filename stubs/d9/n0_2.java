// Stand-in for kotlinx.coroutines' Dispatchers.
package d9;

public final class n0_2 {
    /** Dispatchers.Default. */
    public static final k9.f_2 a = k9.e_2.p;

    private n0_2() {
    }
}
