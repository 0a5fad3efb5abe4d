// Stand-in for a webview-plugin void reply. Compile gap: nothing in the tree runs it yet.
package io.flutter.plugins.webviewflutter;

public interface h0 {
    void a(Object value);
}
