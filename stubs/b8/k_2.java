// Stand-in for pigeon's FlutterError (code, message, details).
package b8;

public class k_2 extends RuntimeException {
    public k_2(String code, String message, Object details) {
        super(code + ": " + message);
    }
}
