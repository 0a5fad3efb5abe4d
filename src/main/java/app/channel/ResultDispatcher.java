/*
 * Callback that returns asynchronous outcomes to a Flutter result on the main thread. Kind 0
 * treats its argument as ResultData and posts a DispatchRunnable tagged 5. Any other kind treats
 * it as an Exception and posts a kind-0 ErrorReplyTask.
 */
package app.channel;

import android.os.Handler;
import android.os.Looper;

import data.ResultData;
import io.flutter.plugin.common.MethodChannel;

public final class ResultDispatcher implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final MethodChannel.Result result;

    public ResultDispatcher(MethodChannel.Result result, int kind) {
        this.kind = kind;
        this.result = result;
    }

    // Posts either a result value or an error reply to the main thread.
    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                ResultData startParameters = (ResultData) obj;
                // getClass throws on a null argument before anything is posted, so a null never
                // reaches the main thread.
                startParameters.getClass();
                new Handler(Looper.getMainLooper()).post(new DispatchRunnable(5, result, startParameters));
                break;
            default:
                Exception error = (Exception) obj;
                error.getClass();
                new Handler(Looper.getMainLooper()).post(new ErrorReplyTask(error, result));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
