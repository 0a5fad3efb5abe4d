// Stand-in for Flutter's BasicMessageChannel.MessageHandler: handles one decoded message and answers through reply.
package u7;

public interface b_2 {
    void f(Object message, c_2 reply);
}
