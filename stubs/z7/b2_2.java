// Stand-in for the camera plugin's Result wrapper. Compile gap: nothing in the tree runs it yet.
package z7;

public final class b2_2 {
    public final Object value;

    public b2_2(Object value) {
        this.value = value;
    }
}
