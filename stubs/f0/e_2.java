// Stand-in for CameraX's capture error: the request id and the error.
package f0;

public final class e_2 {
    public final int a;
    public final a0.n1_2 b;

    public e_2(int requestId, a0.n1_2 error) {
        this.a = requestId;
        this.b = error;
    }
}
