package app.pigeon;

import app.webview.callbacks.Messages;
import encoding.ValueEncoder;

public final class ErrorRegistryB implements ValueEncoder {
    /**
     * INSTANCE is created before the static block below runs, since static initializers run in
     * textual order.
     */
    public static final ErrorRegistryB INSTANCE = new ErrorRegistryB();

    static {
        // Registers EncodedField descriptors 1 through 15 in order, once, when the class is
        // initialized.
        Messages.finish(Messages.describe(EncodedField.class, new MessageCodecSpec(1, CodecMode.DEFAULT)));
        Messages.finish(Messages.describe(EncodedField.class, new MessageCodecSpec(2, CodecMode.DEFAULT)));
        Messages.finish(Messages.describe(EncodedField.class, new MessageCodecSpec(3, CodecMode.DEFAULT)));
        Messages.finish(Messages.describe(EncodedField.class, new MessageCodecSpec(4, CodecMode.DEFAULT)));
        Messages.finish(Messages.describe(EncodedField.class, new MessageCodecSpec(5, CodecMode.DEFAULT)));
        Messages.finish(Messages.describe(EncodedField.class, new MessageCodecSpec(6, CodecMode.DEFAULT)));
        Messages.finish(Messages.describe(EncodedField.class, new MessageCodecSpec(7, CodecMode.DEFAULT)));
        Messages.finish(Messages.describe(EncodedField.class, new MessageCodecSpec(8, CodecMode.DEFAULT)));
        Messages.finish(Messages.describe(EncodedField.class, new MessageCodecSpec(9, CodecMode.DEFAULT)));
        Messages.finish(Messages.describe(EncodedField.class, new MessageCodecSpec(10, CodecMode.DEFAULT)));
        Messages.finish(Messages.describe(EncodedField.class, new MessageCodecSpec(11, CodecMode.DEFAULT)));
        Messages.finish(Messages.describe(EncodedField.class, new MessageCodecSpec(12, CodecMode.DEFAULT)));
        Messages.finish(Messages.describe(EncodedField.class, new MessageCodecSpec(13, CodecMode.DEFAULT)));
        Messages.finish(Messages.describe(EncodedField.class, new MessageCodecSpec(14, CodecMode.DEFAULT)));
        Messages.finish(Messages.describe(EncodedField.class, new MessageCodecSpec(15, CodecMode.DEFAULT)));
    }

    @Override
    public final void encode(final Object message, final Object type) {
        // Throws for every message; nothing is ever encoded.
        throw Messages.unsupported(message);
    }
}
