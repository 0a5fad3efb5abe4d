package app.pigeon;

import app.webview.callbacks.Messages;
import encoders.MessageHandler;

/**
 * Handler that accepts no payload: every call to handle throws.
 */
public final class ThrowingRegistrarNine implements MessageHandler {
    public static final ThrowingRegistrarNine INSTANCE;

    static {
        final ThrowingRegistrarNine throwingRegistrar = new ThrowingRegistrarNine();
        // Field descriptors with tags 1 to 3 are built in the class initializer, before INSTANCE
        // is assigned.
        Messages.buildField(Messages.describeField(EncodedField.class, new MessageCodecSpec(1, CodecMode.DEFAULT)));
        Messages.buildField(Messages.describeField(EncodedField.class, new MessageCodecSpec(2, CodecMode.DEFAULT)));
        Messages.buildField(Messages.describeField(EncodedField.class, new MessageCodecSpec(3, CodecMode.DEFAULT)));
        INSTANCE = throwingRegistrar;
    }

    @Override
    public final void handle(Object payload, Object listener) {
        throw Messages.unexpectedValue(payload);
    }
}
