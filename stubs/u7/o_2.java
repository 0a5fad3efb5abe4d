// Stand-in for Flutter's MethodCall: the method name and its arguments.
package u7;

import java.util.Map;

public final class o_2 {
    /** The method name. */
    public final String a;
    /** The arguments: null or a Map of named values. */
    public final Object b;

    public o_2(String method, Object arguments) {
        this.a = method;
        this.b = arguments;
    }

    /** argument(key): null when there are no arguments or no such key. */
    public final Object a(String key) {
        if (b == null) {
            return null;
        }
        if (b instanceof Map) {
            return ((Map) b).get(key);
        }
        throw new ClassCastException();
    }
}
