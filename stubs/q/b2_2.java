// Stand-in for a camera2 capture coroutine block. Compile gap: nothing in the tree runs it yet.
package q;

public final class b2_2 {
    public b2_2(d2_2 session, o2_2 captureRequest, z1_2 request, Object continuation) {
    }
}
