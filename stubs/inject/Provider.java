// Stand-in for Firebase components' Lazy: makes its value on the first get() and keeps it.
package inject;

import common.ServiceProvider;

public final class Provider {
    private ServiceProvider source;
    private volatile Object value;

    public Provider(final ServiceProvider source) {
        this.source = source;
    }

    public Object get() {
        if (value == null) {
            synchronized (this) {
                if (value == null) {
                    value = source.get();
                    source = null;
                }
            }
        }
        return value;
    }
}
