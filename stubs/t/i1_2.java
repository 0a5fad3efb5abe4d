// Stand-in for a camera2 capture session state. Compile gap: nothing in the tree runs it yet.
package t;

public class i1_2 {
}
