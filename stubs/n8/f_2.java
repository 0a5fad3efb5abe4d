// Stand-in for Flutter's EventChannel.IncomingStreamRequestHandler: Dart's listen and cancel calls; it keeps the
// active sink.
package n8;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import u7.h_2;

public final class f_2 implements BinaryMessenger.BinaryMessageHandler {
    /** The active sink (AtomicReference of u7.h_2). */
    public final Object p = new AtomicReference<h_2>();
    /** The channel (EventChannel). */
    public final Object q;
    private final EventChannel.StreamHandler handler;

    public f_2(EventChannel channel, EventChannel.StreamHandler handler) {
        this.q = channel;
        this.handler = handler;
    }

    @Override
    public void onMessage(ByteBuffer message, BinaryMessenger.BinaryReply reply) {
        EventChannel channel = (EventChannel) q;
        AtomicReference<h_2> activeSink = (AtomicReference<h_2>) p;
        MethodCall call = channel.codec.decodeMethodCall(message);
        if (call.method.equals("listen")) {
            h_2 sink = new h_2(this);
            if (activeSink.getAndSet(sink) != null) {
                handler.onCancel(null);
            }
            // Flutter catches a RuntimeException from onListen, clears the sink and replies an
            // error envelope; this stub lets it propagate and sends no reply.
            handler.onListen(call.arguments, sink);
            reply.reply(channel.codec.encodeSuccessEnvelope(null));
        } else if (call.method.equals("cancel")) {
            if (activeSink.getAndSet(null) != null) {
                handler.onCancel(call.arguments);
                reply.reply(channel.codec.encodeSuccessEnvelope(null));
            } else {
                reply.reply(channel.codec.encodeErrorEnvelope("error", "No active stream to cancel", null));
            }
        } else {
            reply.reply(null);
        }
    }
}
