// Stand-in for a CameraX use-case config type. Compile gap: nothing in the tree runs it yet.
package a0;

public class m2_2 {
}
