// Stand-in for Flutter's BasicMessageChannel, under the name the camera bridge uses: a named channel on a
// messenger whose messages are encoded with a codec. The task queue is not used (handlers run on the
// messenger's thread); the last constructor argument is the merged-class id and means nothing here.
package support;

import android.util.Log;

import io.flutter.plugin.common.BinaryMessenger;
import messaging.Codec;
import u7.b_2;
import u7.c_2;

public final class CameraPreviewSession {
    private final BinaryMessenger messenger;
    private final String name;
    private final Codec codec;

    public CameraPreviewSession(BinaryMessenger messenger, String name, Codec codec, Object taskQueue, int id) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    /**
     * setMessageHandler: each message is decoded, handled and its answer encoded. A message the codec or the
     * handler fails on is logged and answered with nothing. Null removes the handler.
     */
    public void setHandler(b_2 handler) {
        messenger.setMessageHandler(name, handler == null ? null : (BinaryMessenger.BinaryMessageHandler) (message, binaryReply) -> {
            try {
                handler.f(codec.decodeMessage(message), answer -> binaryReply.reply(codec.encodeMessage(answer)));
            } catch (RuntimeException e) {
                Log.e("BasicMessageChannel#" + name, "Failed to handle message", e);
                binaryReply.reply(null);
            }
        });
    }

    /** send: the message encoded to Dart; reply, when not null, gets Dart's answer decoded. */
    public void z(Object message, c_2 reply) {
        messenger.send(name, codec.encodeMessage(message),
                reply == null ? null : (BinaryMessenger.BinaryReply) bytes -> reply.h(codec.decodeMessage(bytes)));
    }
}
