// Stand-in for androidx's LiveData: a value and the observers told of each new one.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class z_2 {
    private final List<a0_2> observers = new ArrayList<>();
    private Object value;

    /** getValue(). */
    public Object d() {
        return value;
    }

    /** observeForever(observer): it gets the current value, once one is set, and every later one. */
    public void f(a0_2 observer) {
        observers.add(observer);
        if (value != null) {
            observer.onChanged(value);
        }
    }

    /** removeObserver(observer). */
    public void j(a0_2 observer) {
        observers.remove(observer);
    }

    public void setValue(Object value) {
        this.value = value;
        for (a0_2 observer : new ArrayList<>(observers)) {
            observer.onChanged(value);
        }
    }
}
