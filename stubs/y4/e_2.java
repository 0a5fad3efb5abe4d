// Stand-in for Play services Tasks' OnFailureListener, under the name the tree uses.
package y4;

public interface e_2 {
    void onFailure(Exception e);
}
