// Stand-in for kotlinx.coroutines' CoroutineScope: the dispatcher its blocks run on, until it is cancelled.
package d9;

public class a0_2 {
    public final k9.f_2 dispatcher;
    public volatile boolean cancelled;

    public a0_2(k9.f_2 dispatcher) {
        this.dispatcher = dispatcher;
    }
}
