// Stand-in for Flutter's EventChannel.StreamHandler.
package u7;

public interface i_2 {
    void onListen(Object arguments, g_2 events);

    void onCancel(Object arguments);
}
