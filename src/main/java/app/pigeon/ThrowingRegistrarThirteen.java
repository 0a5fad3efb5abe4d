package app.pigeon;

import app.webview.callbacks.Messages;
import encoders.MessageHandler;

/**
 * Handler that accepts no payload: every call to handle throws.
 */
public final class ThrowingRegistrarThirteen implements MessageHandler {
    public static final ThrowingRegistrarThirteen INSTANCE;

    static {
        final ThrowingRegistrarThirteen throwingRegistrar = new ThrowingRegistrarThirteen();
        // Field descriptors with tags 1 to 7 are built in the class initializer, all with the
        // default codec mode, and all before INSTANCE is assigned. Tags run in order without gaps.
        Messages.buildField(Messages.describeField(EncodedField.class, new MessageCodecSpec(1, CodecMode.DEFAULT)));
        Messages.buildField(Messages.describeField(EncodedField.class, new MessageCodecSpec(2, CodecMode.DEFAULT)));
        Messages.buildField(Messages.describeField(EncodedField.class, new MessageCodecSpec(3, CodecMode.DEFAULT)));
        Messages.buildField(Messages.describeField(EncodedField.class, new MessageCodecSpec(4, CodecMode.DEFAULT)));
        Messages.buildField(Messages.describeField(EncodedField.class, new MessageCodecSpec(5, CodecMode.DEFAULT)));
        Messages.buildField(Messages.describeField(EncodedField.class, new MessageCodecSpec(6, CodecMode.DEFAULT)));
        Messages.buildField(Messages.describeField(EncodedField.class, new MessageCodecSpec(7, CodecMode.DEFAULT)));
        INSTANCE = throwingRegistrar;
    }

    @Override
    public final void handle(Object payload, Object listener) {
        throw Messages.unexpectedValue(payload);
    }
}
