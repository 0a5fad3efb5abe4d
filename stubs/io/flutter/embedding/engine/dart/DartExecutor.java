// Stand-in for Flutter's DartExecutor, the engine's messenger. There is no Dart VM: the Dart side is whoever
// calls sendFromDart and setDartHandler (the console, the tests).
package io.flutter.embedding.engine.dart;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;

public final class DartExecutor implements BinaryMessenger {
    private final Map<String, MethodCallHandler> appHandlers = new HashMap<>();
    private final Map<String, MethodCallHandler> dartHandlers = new HashMap<>();
    private final Map<String, BinaryMessageHandler> appBinaryHandlers = new HashMap<>();
    private final Map<String, BinaryMessageHandler> dartBinaryHandlers = new HashMap<>();

    @Override
    public void setMessageHandler(String channel, MethodCallHandler handler) {
        appHandlers.put(channel, handler);
    }

    @Override
    public void send(String channel, MethodCall call, MethodChannel.Result reply) {
        deliver(dartHandlers.get(channel), call, reply);
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        appBinaryHandlers.put(channel, handler);
    }

    @Override
    public void send(String channel, ByteBuffer message, BinaryReply reply) {
        deliver(dartBinaryHandlers.get(channel), message, reply);
    }

    /** The Dart side's call on channel; a channel without a handler answers not implemented. */
    public void sendFromDart(String channel, MethodCall call, MethodChannel.Result reply) {
        deliver(appHandlers.get(channel), call, reply);
    }

    /** The Dart side's encoded message on channel; a channel without a handler answers null, as the engine does. */
    public void sendFromDart(String channel, ByteBuffer message, BinaryReply reply) {
        deliver(appBinaryHandlers.get(channel), message, reply);
    }

    /** Sets the Dart side's handler of the calls that the app makes on channel. */
    public void setDartHandler(String channel, MethodCallHandler handler) {
        dartHandlers.put(channel, handler);
    }

    /** Sets the Dart side's handler of the encoded messages that the app sends on channel. */
    public void setDartMessageHandler(String channel, BinaryMessageHandler handler) {
        dartBinaryHandlers.put(channel, handler);
    }

    private static void deliver(MethodCallHandler handler, MethodCall call, MethodChannel.Result reply) {
        if (handler != null) {
            handler.onMethodCall(call, reply);
        } else if (reply != null) {
            reply.notImplemented();
        }
    }

    private static void deliver(BinaryMessageHandler handler, ByteBuffer message, BinaryReply reply) {
        BinaryReply answer = reply == null ? bytes -> { } : bytes -> reply.reply(received(bytes));
        if (handler != null) {
            handler.onMessage(received(message), answer);
        } else {
            answer.reply(null);
        }
    }

    /** As the engine passes them on: the bytes [0, position) of a sent buffer, in a new buffer read from 0. */
    private static ByteBuffer received(ByteBuffer sent) {
        if (sent == null) {
            return null;
        }
        ByteBuffer bytes = sent.duplicate();
        bytes.flip();
        return ByteBuffer.allocateDirect(bytes.remaining()).put(bytes).flip();
    }
}
