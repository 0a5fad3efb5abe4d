// Stand-in for Flutter's BinaryMessenger: carries messages between the app and the Dart side inside this process.
// Method channels pass their calls as objects; the other channels (pigeon's) pass bytes their codec encoded.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface BinaryMessenger {
    /** Sets the handler of the calls that Dart makes on channel; null removes it. */
    void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler);

    /** Sends a call on channel to Dart; reply, when not null, gets Dart's answer. */
    void send(String channel, MethodCall call, MethodChannel.Result reply);

    /** Sets the handler of the encoded messages that Dart sends on channel; null removes it. */
    void setMessageHandler(String channel, BinaryMessageHandler handler);

    /** Sends the bytes [0, position) of message on channel to Dart; reply, when not null, gets Dart's bytes. */
    void send(String channel, ByteBuffer message, BinaryReply reply);

    /** No answer is awaited. */
    default void send(String channel, ByteBuffer message) {
        send(channel, message, null);
    }

    interface BinaryMessageHandler {
        /** The message's bytes start at position 0; reply takes the answer's bytes (or null) once. */
        void onMessage(ByteBuffer message, BinaryReply reply);
    }

    interface BinaryReply {
        /** As sent, the bytes are [0, position) of reply; null is no answer. */
        void reply(ByteBuffer reply);
    }
}
