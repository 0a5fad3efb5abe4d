// Stand-in for Flutter's BinaryMessenger: carries method calls between the app and the Dart side inside this
// process, as objects rather than encoded bytes.
package u7;

import results.ResultCallback;

public interface f_2 {
    /** Sets the handler of the calls that Dart makes on channel; null removes it. */
    void setMessageHandler(String channel, p_2 handler);

    /** Sends a call on channel to Dart; reply, when not null, gets Dart's answer. */
    void send(String channel, o_2 call, ResultCallback reply);
}
