// Stand-in for a camera2 capture request config. Compile gap: nothing in the tree runs it yet.
package q;

public class o2_2 {
}
