// Stand-in for Flutter's EventChannel, its StreamHandler and its EventSink: a named stream of events to Dart on a
// messenger.
package io.flutter.plugin.common;

public final class EventChannel {
    /** The messenger. */
    public final BinaryMessenger messenger;
    /** The name. */
    public final String name;
    /** The method codec. */
    public final StandardMethodCodec codec = StandardMethodCodec.INSTANCE;

    public EventChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setStreamHandler(StreamHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : new n8.f_2(this, handler));
    }

    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel(Object arguments);
    }

    public interface EventSink {
        void success(Object event);
    }
}
