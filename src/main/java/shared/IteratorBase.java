package shared;

import java.util.Iterator;

/**
 * Base of the read-only iterators: remove() refuses.
 */
public abstract class IteratorBase implements Iterator {

    public IteratorBase(int i) {}

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
