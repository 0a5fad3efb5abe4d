// Stand-in for Gson's ObjectConstructor.
package g6;

public interface o_2 {
    Object i();
}
