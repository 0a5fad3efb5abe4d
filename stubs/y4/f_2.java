// Stand-in for Play services Tasks' OnSuccessListener, under the name the tree uses.
package y4;

public interface f_2 {
    /** onSuccess(result). */
    void b(Object result);
}
