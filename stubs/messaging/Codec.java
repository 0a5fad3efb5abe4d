// Stand-in for Flutter's MessageCodec (io.flutter.plugin.common), under the one name the tree's channel setups share.
package messaging;

import java.nio.ByteBuffer;

public interface Codec {
    /** The message as bytes, or null for null. */
    ByteBuffer encodeMessage(Object message);

    /** The message read from the bytes between position and limit, or null for null. */
    Object decodeMessage(ByteBuffer message);
}
