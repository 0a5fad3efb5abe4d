// Stand-in for Flutter's StandardMethodCodec: method calls and reply envelopes in the standard format
// (StandardMessageCodec).
package io.flutter.plugin.common;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;


/**
 * Unlike Flutter's, which throws FlutterException with code, message and details and rejects
 * leftover bytes or unknown flags, decodeEnvelope here throws IllegalStateException on any nonzero
 * flag, ignores details and never checks leftovers.
 */
public final class StandardMethodCodec {
    public static final StandardMethodCodec INSTANCE = new StandardMethodCodec();
    private final StandardMessageCodec messageCodec = new StandardMessageCodec();

    public ByteBuffer encodeMethodCall(MethodCall call) {
        return encode(null, call.method, call.arguments);
    }

    public MethodCall decodeMethodCall(ByteBuffer message) {
        message.order(ByteOrder.LITTLE_ENDIAN);
        Object method = messageCodec.readValue(message);
        Object arguments = messageCodec.readValue(message);
        if (!(method instanceof String) || message.hasRemaining()) {
            throw new IllegalArgumentException("Method call corrupted");
        }
        return new MethodCall((String) method, arguments);
    }

    public ByteBuffer encodeSuccessEnvelope(Object result) {
        return encode((byte) 0, result);
    }

    public ByteBuffer encodeErrorEnvelope(String code, String message, Object details) {
        return encode((byte) 1, code, message, details);
    }

    /** The envelope's value; an error envelope throws IllegalStateException naming its code and message. */
    public Object decodeEnvelope(ByteBuffer envelope) {
        envelope.order(ByteOrder.LITTLE_ENDIAN);
        byte flag = envelope.get();
        if (flag == 0) {
            return messageCodec.readValue(envelope);
        }
        throw new IllegalStateException(messageCodec.readValue(envelope) + ": " + messageCodec.readValue(envelope));
    }

    private ByteBuffer encode(Byte flag, Object... values) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        if (flag != null) {
            stream.write(flag);
        }
        for (Object value : values) {
            messageCodec.writeValue(stream, value);
        }
        ByteBuffer buffer = ByteBuffer.allocateDirect(stream.size());
        buffer.put(stream.toByteArray());
        return buffer;
    }
}
