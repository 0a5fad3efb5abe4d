// Stand-in for androidx's Consumer.
package t1;

public interface a_2 {
    void accept(Object value);
}
