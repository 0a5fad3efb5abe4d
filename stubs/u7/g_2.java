// Stand-in for Flutter's EventChannel.EventSink.
package u7;

public interface g_2 {
    /** success(event). */
    void a(Object event);
}
