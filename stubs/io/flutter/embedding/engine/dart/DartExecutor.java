// Stand-in for Flutter's DartExecutor, the engine's messenger. There is no Dart VM: the Dart side is whoever
// calls sendFromDart and setDartHandler (the console, the tests).
package io.flutter.embedding.engine.dart;

import java.util.HashMap;
import java.util.Map;

import results.ResultCallback;
import u7.f_2;
import u7.o_2;
import u7.p_2;

public final class DartExecutor implements f_2 {
    private final Map<String, p_2> appHandlers = new HashMap<>();
    private final Map<String, p_2> dartHandlers = new HashMap<>();

    @Override
    public void setMessageHandler(String channel, p_2 handler) {
        appHandlers.put(channel, handler);
    }

    @Override
    public void send(String channel, o_2 call, ResultCallback reply) {
        deliver(dartHandlers.get(channel), call, reply);
    }

    /** The Dart side's call on channel; a channel without a handler answers not implemented. */
    public void sendFromDart(String channel, o_2 call, ResultCallback reply) {
        deliver(appHandlers.get(channel), call, reply);
    }

    /** Sets the Dart side's handler of the calls that the app makes on channel. */
    public void setDartHandler(String channel, p_2 handler) {
        dartHandlers.put(channel, handler);
    }

    private static void deliver(p_2 handler, o_2 call, ResultCallback reply) {
        if (handler != null) {
            handler.onMethodCall(call, reply);
        } else if (reply != null) {
            reply.a();
        }
    }
}
