// Stand-in for Flutter's EventChannel: a named stream of events to Dart on a messenger.
package u7;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMethodCodec;

public final class j_2 {
    /** The messenger. */
    public final BinaryMessenger a;
    /** The name. */
    public final String b;
    /** The method codec. */
    public final StandardMethodCodec c = StandardMethodCodec.INSTANCE;

    public j_2(BinaryMessenger messenger, String name) {
        this.a = messenger;
        this.b = name;
    }

    public void setStreamHandler(i_2 handler) {
        a.setMessageHandler(b, handler == null ? null : new n8.f_2(this, handler));
    }
}
