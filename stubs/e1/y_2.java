// Stand-in for a CameraX-side owner.
package e1;

public interface y_2 {
    Object o(Long value);
}
