// Stand-in for a camera2 capture session owner. Compile gap: nothing in the tree runs it yet.
package t;

public interface h1_2 {
    void f(i1_2 session);
}
