// Stand-in for Flutter's EventChannel event sink: sends while it has not ended and is the stream's active sink.
package u7;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class h_2 implements g_2 {
    /** Has ended. */
    public final AtomicBoolean a = new AtomicBoolean(false);
    /** The stream's request handler. */
    public final n8.f_2 b;

    public h_2(n8.f_2 handler) {
        this.b = handler;
    }

    @Override
    public void a(Object event) {
        if (a.get() || ((AtomicReference) b.p).get() != this) {
            return;
        }
        j_2 channel = (j_2) b.q;
        channel.a.h(channel.b, channel.c.encodeSuccessEnvelope(event));
    }
}
