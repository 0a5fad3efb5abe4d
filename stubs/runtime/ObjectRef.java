// Stand-in for Kotlin's Ref.ObjectRef: a captured, mutable reference.
package runtime;

import java.io.Serializable;

public final class ObjectRef implements Serializable {
    public Object value;
}
