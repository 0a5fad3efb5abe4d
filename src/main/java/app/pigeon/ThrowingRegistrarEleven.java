package app.pigeon;

import app.webview.callbacks.Messages;
import encoders.MessageHandler;

/**
 * Handler that accepts no payload: every call to handle throws.
 */
public final class ThrowingRegistrarEleven implements MessageHandler {
    public static final ThrowingRegistrarEleven INSTANCE;

    static {
        final ThrowingRegistrarEleven throwingRegistrar = new ThrowingRegistrarEleven();
        // Descriptors for tags 1 and 2 are built before INSTANCE is assigned.
        Messages.buildField(Messages.describeField(EncodedField.class, new MessageCodecSpec(1, CodecMode.DEFAULT)));
        Messages.buildField(Messages.describeField(EncodedField.class, new MessageCodecSpec(2, CodecMode.DEFAULT)));
        INSTANCE = throwingRegistrar;
    }

    @Override
    public final void handle(Object payload, Object listener) {
        throw Messages.unexpectedValue(payload);
    }
}
