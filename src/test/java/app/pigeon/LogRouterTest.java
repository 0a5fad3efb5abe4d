/*
 * Sends events through LogEventRouter on a Robolectric application context and reads what each
 * EventTransport has captured in its sent list. RouteSource 0 sends JSON to eventSink, while other
 * routes send protobuf to fallbackSink, and each test checks that the unused sink stayed empty.
 * The shared scan event holds a nested options event, which shows how nesting is encoded in each
 * format.
 */
package app.pigeon;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import events.EncodedEvent;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import runtime.EventTransport;
import transport.EncodedPayload;
import transport.Priority;

/** The log router sends each event's bytes to the transport of its route; the vision client's start. */
@RunWith(RobolectricTestRunner.class)
public class LogRouterTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * scan is built with 1 and is sent at DEFAULT priority, while the event built with 0 in the
     * second test goes out at VERY_LOW.
     */
    private final EncodedEvent scan = new EncodedEvent(1).field(1, "event", "scan").field(2, "ms", 300)
            .field(3, "options", new EncodedEvent(0).field(1, "torch", true));

    @Test
    public void routeZeroSendsJsonAtDefaultPriority() {
        LogEventRouter router = new LogEventRouter(context, new RouteSource(0));
        router.log(scan);
        EventTransport json = (EventTransport) router.eventSink.get();
        assertEquals("json", json.encoding.name);
        EncodedPayload payload = json.sent.get(0);
        // Field names become JSON keys in tag order, and the nested event becomes a nested object.
        assertEquals("{\"event\":\"scan\",\"ms\":300,\"options\":{\"torch\":true}}", new String(payload.bytes, StandardCharsets.UTF_8));
        assertEquals(Priority.DEFAULT, payload.priority);
        assertEquals(0, ((EventTransport) router.fallbackSink.get()).sent.size());
    }

    @Test
    public void otherRoutesSendProtobufAndPriorityZeroIsVeryLow() {
        LogEventRouter router = new LogEventRouter(context, new RouteSource(1));
        router.log(scan);
        router.log(new EncodedEvent(0).field(1, "ms", -1));
        EventTransport proto = (EventTransport) router.fallbackSink.get();
        assertEquals("proto", proto.encoding.name);
        assertArrayEquals(new byte[] {0x0a, 4, 's', 'c', 'a', 'n', 0x10, (byte) 0xac, 0x02, 0x1a, 2, 0x08, 1}, proto.sent.get(0).bytes);
        assertEquals(Priority.DEFAULT, proto.sent.get(0).priority);
        assertEquals(Priority.VERY_LOW, proto.sent.get(1).priority);
        assertEquals(11, proto.sent.get(1).bytes.length);
        assertEquals(0, ((EventTransport) router.eventSink.get()).sent.size());
        // An event that is not an EncodedEvent fails with a ClassCastException instead of being
        // sent.
        assertThrows(ClassCastException.class, () -> router.log(new LogEvent() {}));
    }

    @Test
    public void visionClientStartsWithNoReportTime() {
        MlkitVisionClient client = new MlkitVisionClient(context);
        assertEquals("mlkit:vision", client.transport.options.api);
        // The last reported time starts at -1 until a report has been made.
        assertEquals(-1, client.lastReportedTime.get());
    }
}
