// Stand-in for Firebase encoders' EncodingException (unchecked), under the name the tree uses.
package z5;

public class b_2 extends RuntimeException {
    public b_2(String message) {
        super(message);
    }
}
