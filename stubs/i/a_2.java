// Stand-in for androidx's arch Function.
package i;

public interface a_2 {
    Object apply_2(Object input);
}
