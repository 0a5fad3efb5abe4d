// Stand-in for pigeon's failure-result helper.
package p4;

public final class l0_2 {
    private l0_2() {
    }

    public static void a(b8.a0_2 callback, b8.k_2 error) {
        callback.g(new h8.h_2(error));
    }
}
