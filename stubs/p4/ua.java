// Stand-in for a Gson helper type. Compile gap: nothing in the tree runs it yet.
package p4;

public class ua {
}
