package app.pigeon;

import app.webview.callbacks.Messages;
import encoders.MessageHandler;

/**
 * Handler that accepts no payload: every call to handle throws.
 */
public final class ThrowingRegistrarFour implements MessageHandler {
    public static final ThrowingRegistrarFour INSTANCE;

    static {
        final ThrowingRegistrarFour throwingRegistrar = new ThrowingRegistrarFour();
        // Field descriptors with tags 1 to 4 are built in the class initializer, before INSTANCE
        // is assigned, each with the default codec mode.
        Messages.buildField(Messages.describeField(EncodedField.class, new MessageCodecSpec(1, CodecMode.DEFAULT)));
        Messages.buildField(Messages.describeField(EncodedField.class, new MessageCodecSpec(2, CodecMode.DEFAULT)));
        Messages.buildField(Messages.describeField(EncodedField.class, new MessageCodecSpec(3, CodecMode.DEFAULT)));
        Messages.buildField(Messages.describeField(EncodedField.class, new MessageCodecSpec(4, CodecMode.DEFAULT)));
        INSTANCE = throwingRegistrar;
    }

    @Override
    public final void handle(Object payload, Object listener) {
        throw Messages.unexpectedValue(payload);
    }
}
