/*
 * Sends encoded events through a router set up for each of two route sources and prints what the
 * picked transport got. Source 0's event sink is printed as UTF-8 text, while source 1's fallback
 * sink, given a second, smaller event, is printed as hex bytes. It also builds the vision client
 * on the same context and prints its transport's api option and last reported time.
 */
package examples;

import app.pigeon.LogEventRouter;
import app.pigeon.MlkitVisionClient;
import app.pigeon.RouteSource;
import android.content.Context;
import android.content.ContextWrapper;
import events.EncodedEvent;
import java.nio.charset.StandardCharsets;
import runtime.EventTransport;
import transport.EncodedPayload;

/**
 * Plays the log router's caller: logs one event on the JSON route and one on the protobuf route,
 * then prints what each transport was sent; and builds the vision telemetry client.
 */
public final class LogRouterExample {
    public static void main(String[] args) {
        // The app's context, which the transport runtime keeps.
        Context app = new ContextWrapper(null) {
            @Override
            public Context getApplicationContext() {
                return this;
            }
        };
        EncodedEvent scan = new EncodedEvent(1).field(1, "event", "barcode_scan")
                .field(2, "durationMs", 42).field(3, "options", new EncodedEvent(0).field(1, "formats", 256));
        LogEventRouter json = new LogEventRouter(app, new RouteSource(0));
        json.log(scan);
        print((EventTransport) json.eventSink.get(), true);
        LogEventRouter proto = new LogEventRouter(app, new RouteSource(1));
        proto.log(scan);
        proto.log(new EncodedEvent(0).field(1, "event", "idle"));
        print((EventTransport) proto.fallbackSink.get(), false);

        MlkitVisionClient client = new MlkitVisionClient(app);
        System.out.println("vision client: log source " + client.transport.options.api + ", last reported " + client.lastReportedTime.get());
    }

    private static void print(EventTransport transport, boolean text) {
        for (EncodedPayload payload : transport.sent) {
            StringBuilder bytes = new StringBuilder();
            for (byte b : payload.bytes) {
                // %02x gives two hex digits per byte, negative bytes included, e.g. bytes 8 and -1
                // print as 08 ff once the trailing space is trimmed.
                bytes.append(String.format("%02x ", b));
            }
            System.out.println(transport.name + " " + transport.encoding.name + " " + payload.priority + ": "
                    + (text ? new String(payload.bytes, StandardCharsets.UTF_8) : bytes.toString().trim()));
        }
    }
}
