// Stand-in for Flutter's MethodChannel: a named channel on a messenger. As in Flutter, an exception thrown by the
// handler becomes an error reply with the code "error".
package io.flutter.plugin.common;

import u7.f_2;
import u7.o_2;
import u7.p_2;

public class MethodChannel {
    private final f_2 messenger;
    private final String name;

    public MethodChannel(f_2 messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(p_2 handler) {
        messenger.setMessageHandler(name, handler == null ? null : (p_2) (call, result) -> {
            try {
                handler.onMethodCall(call, result);
            } catch (RuntimeException e) {
                result.b("error", e.getMessage(), null);
            }
        });
    }

    /** Calls method on the Dart side without waiting for an answer. */
    public void invokeMethod(String method, Object arguments) {
        messenger.send(name, new o_2(method, arguments), null);
    }
}
