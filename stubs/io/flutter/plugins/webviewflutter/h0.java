// Stand-in for a webview-plugin void reply.
package io.flutter.plugins.webviewflutter;

public interface h0 {
    void a(Object value);
}
