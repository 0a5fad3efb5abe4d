// Stand-in for Flutter's BasicMessageChannel.Reply: takes the answer to one message (null is no answer).
package u7;

public interface c_2 {
    void h(Object reply);
}
