// Stand-in for Flutter's BasicMessageChannel, its MessageHandler and its Reply: a named channel on a messenger whose
// messages are encoded with a codec. The task queue is not used (handlers run on the messenger's thread); the last
// constructor argument is the merged-class id and means nothing here.
package io.flutter.plugin.common;

import android.util.Log;

import messaging.Codec;

public final class BasicMessageChannel {
    private final BinaryMessenger messenger;
    private final String name;
    private final Codec codec;

    public BasicMessageChannel(BinaryMessenger messenger, String name, Codec codec, Object taskQueue, int id) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    /**
     * Each message is decoded, handled and its answer encoded. A message the codec or the
     * handler fails on is logged and answered with nothing. Null removes the handler.
     */
    public void setMessageHandler(MessageHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : (BinaryMessenger.BinaryMessageHandler) (message, binaryReply) -> {
            try {
                handler.onMessage(codec.decodeMessage(message), answer -> binaryReply.reply(codec.encodeMessage(answer)));
            } catch (RuntimeException e) {
                Log.e("BasicMessageChannel#" + name, "Failed to handle message", e);
                binaryReply.reply(null);
            }
        });
    }

    /** The message encoded to Dart; reply, when not null, gets Dart's answer decoded. */
    public void send(Object message, Reply reply) {
        messenger.send(name, codec.encodeMessage(message),
                reply == null ? null : (BinaryMessenger.BinaryReply) bytes -> reply.reply(codec.decodeMessage(bytes)));
    }

    /** Handles one decoded message and answers through reply. */
    public interface MessageHandler {
        void onMessage(Object message, Reply reply);
    }

    /** Takes the answer to one message (null is no answer). */
    public interface Reply {
        void reply(Object reply);
    }
}
