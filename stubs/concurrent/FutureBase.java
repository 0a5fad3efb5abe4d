// Stand-in for CameraX's FutureChain: a future completed through its completer.
package concurrent;

import completion.ResultSink;

public class FutureBase {
    public ResultSink completer = new ResultSink();
}
