// Stand-in for datatransport's Event: the encoded bytes and their priority.
package transport;

public final class EncodedPayload {
    public final byte[] bytes;
    public final Priority priority;

    public EncodedPayload(final byte[] bytes, final Priority priority) {
        this.bytes = bytes;
        this.priority = priority;
    }
}
