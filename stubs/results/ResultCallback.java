// Stand-in for Flutter's MethodChannel.Result (the reply to one method call), under the name the tree uses.
package results;

public interface ResultCallback {
    /** notImplemented(): the method is not handled. */
    void a();

    /** error(code, message, details). */
    void b(String code, String message, Object details);

    /** success(value). */
    void c(Object value);
}
