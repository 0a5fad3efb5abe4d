// Stand-in for Flutter's MethodCall: the method name and its arguments.
package io.flutter.plugin.common;

import java.util.Map;

public final class MethodCall {
    /** The method name. */
    public final String method;
    /** The arguments: null or a Map of named values. */
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    /** argument(key): null when there are no arguments or no such key. */
    public final Object argument(String key) {
        if (arguments == null) {
            return null;
        }
        if (arguments instanceof Map) {
            return ((Map) arguments).get(key);
        }
        throw new ClassCastException();
    }
}
