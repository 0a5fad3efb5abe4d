// Stand-in for Flutter's MethodChannel.MethodCallHandler.
package u7;

import results.ResultCallback;

public interface p_2 {
    void onMethodCall(o_2 call, ResultCallback result);
}
