// Stand-in for a CameraX camera-state observer. Compile gap: nothing in the tree runs it yet.
package g0;

public abstract class m0_2 implements androidx.lifecycle.a0_2 {
}
