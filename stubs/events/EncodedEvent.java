// Stand-in for ML Kit's log event: a priority and the event's fields, encoded when asked (kind 0 as JSON, any
// other kind as protobuf fields).
package events;

import app.pigeon.LogEvent;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public final class EncodedEvent implements LogEvent {
    public final int priority;
    // {field number, name, value}; a value is a String, a Boolean, a Number or a nested EncodedEvent.
    private final List<Object[]> fields = new ArrayList<>();

    public EncodedEvent(final int priority) {
        this.priority = priority;
    }

    public EncodedEvent field(final int number, final String name, final Object value) {
        fields.add(new Object[] {number, name, value});
        return this;
    }

    public byte[] toBytes(final int kind) {
        if (kind == 0) {
            return json().toString().getBytes(StandardCharsets.UTF_8);
        }
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (final Object[] field : fields) {
            final int number = (Integer) field[0];
            final Object value = field[2];
            if (value instanceof String || value instanceof EncodedEvent) {
                final byte[] bytes = value instanceof String
                        ? ((String) value).getBytes(StandardCharsets.UTF_8) : ((EncodedEvent) value).toBytes(kind);
                varint(out, number << 3 | 2);
                varint(out, bytes.length);
                out.write(bytes, 0, bytes.length);
            } else {
                varint(out, number << 3);
                // A Float or Double is cut to a long and written as a varint, whereas protobuf
                // writes a double as fixed 64-bit and a float as fixed 32-bit.
                varint(out, value instanceof Boolean ? ((Boolean) value ? 1 : 0) : ((Number) value).longValue());
            }
        }
        return out.toByteArray();
    }

    private JSONObject json() {
        final JSONObject object = new JSONObject();
        try {
            for (final Object[] field : fields) {
                object.put((String) field[1], field[2] instanceof EncodedEvent ? ((EncodedEvent) field[2]).json() : field[2]);
            }
        } catch (final JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return object;
    }

    private static void varint(final ByteArrayOutputStream out, long value) {
        while ((value & ~0x7FL) != 0) {
            out.write((int) (value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write((int) value);
    }
}
