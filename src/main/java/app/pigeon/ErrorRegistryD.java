package app.pigeon;

import app.webview.callbacks.Messages;
import encoding.ValueEncoder;

public final class ErrorRegistryD implements ValueEncoder {
    /**
     * Static initializers run in textual order, so INSTANCE is built before these registrations.
     */
    public static final ErrorRegistryD INSTANCE = new ErrorRegistryD();

    static {
        // Registers EncodedField descriptors 1 through 7, once per class load.
        Messages.finish(Messages.describe(EncodedField.class, new MessageCodecSpec(1, CodecMode.DEFAULT)));
        Messages.finish(Messages.describe(EncodedField.class, new MessageCodecSpec(2, CodecMode.DEFAULT)));
        Messages.finish(Messages.describe(EncodedField.class, new MessageCodecSpec(3, CodecMode.DEFAULT)));
        Messages.finish(Messages.describe(EncodedField.class, new MessageCodecSpec(4, CodecMode.DEFAULT)));
        Messages.finish(Messages.describe(EncodedField.class, new MessageCodecSpec(5, CodecMode.DEFAULT)));
        Messages.finish(Messages.describe(EncodedField.class, new MessageCodecSpec(6, CodecMode.DEFAULT)));
        Messages.finish(Messages.describe(EncodedField.class, new MessageCodecSpec(7, CodecMode.DEFAULT)));
    }
    
    @Override
    public final void encode(final Object message, final Object type) {
        // Throws for every message.
        throw Messages.unsupported(message);
    }
}
