package app.pigeon;

import app.webview.callbacks.Messages;
import encoders.MessageHandler;

/**
 * Handler that accepts no payload: every call to handle throws.
 */
public final class ThrowingRegistrarSixteen implements MessageHandler {
    public static final ThrowingRegistrarSixteen INSTANCE;

    static {
        final ThrowingRegistrarSixteen throwingRegistrar = new ThrowingRegistrarSixteen();
        // Field descriptors with tags 1 to 6 are built in the class initializer, all with the
        // default codec mode, and all before INSTANCE is assigned.
        Messages.buildField(Messages.describeField(EncodedField.class, new MessageCodecSpec(1, CodecMode.DEFAULT)));
        Messages.buildField(Messages.describeField(EncodedField.class, new MessageCodecSpec(2, CodecMode.DEFAULT)));
        Messages.buildField(Messages.describeField(EncodedField.class, new MessageCodecSpec(3, CodecMode.DEFAULT)));
        Messages.buildField(Messages.describeField(EncodedField.class, new MessageCodecSpec(4, CodecMode.DEFAULT)));
        Messages.buildField(Messages.describeField(EncodedField.class, new MessageCodecSpec(5, CodecMode.DEFAULT)));
        Messages.buildField(Messages.describeField(EncodedField.class, new MessageCodecSpec(6, CodecMode.DEFAULT)));
        INSTANCE = throwingRegistrar;
    }

    @Override
    public final void handle(Object payload, Object listener) {
        throw Messages.unexpectedValue(payload);
    }
}
