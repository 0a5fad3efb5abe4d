// Stand-in for a CameraX-side owner. Compile gap: nothing in the tree runs it yet.
package e1;

public interface y_2 {
    Object o(Long value);
}
