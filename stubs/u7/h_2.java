// Stand-in for Flutter's EventChannel event sink: sends while it has not ended and is the stream's active sink.
package u7;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import io.flutter.plugin.common.EventChannel;

public final class h_2 implements EventChannel.EventSink {
    /** Has ended. */
    public final AtomicBoolean a = new AtomicBoolean(false);
    /** The stream's request handler. */
    public final n8.f_2 b;

    public h_2(n8.f_2 handler) {
        this.b = handler;
    }

    @Override
    public void success(Object event) {
        if (a.get() || ((AtomicReference) b.p).get() != this) {
            return;
        }
        EventChannel channel = (EventChannel) b.q;
        channel.messenger.send(channel.name, channel.codec.encodeSuccessEnvelope(event));
    }
}
