package replies;

import io.flutter.plugin.common.MethodChannel;

/**
 * Answers a call with a fixed success value on the UI thread. Kinds 3, 4 and 5 end a remote video
 * thumbnail request that a newer generation replaced (no thumbnail, null); kind 6 ends a finished
 * gallery save (true).
 */
public final class CallbackTask implements Runnable {
    public final MethodChannel.Result callback;
    public final int kind;

    public CallbackTask(MethodChannel.Result callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 6:
                callback.success(Boolean.TRUE);
                return;
            default:
                callback.success(null);
                return;
        }
    }
}
