package app.pigeon;

import app.webview.callbacks.Messages;
import encoding.ValueEncoder;

public final class ErrorRegistryH implements ValueEncoder {
    /**
     * Static initializers run in textual order, so INSTANCE is built before these registrations.
     */
    public static final ErrorRegistryH INSTANCE = new ErrorRegistryH();

    static {
        // Registers EncodedField descriptors 1 through 3 once, at class load.
        Messages.finish(Messages.describe(EncodedField.class, new MessageCodecSpec(1, CodecMode.DEFAULT)));
        Messages.finish(Messages.describe(EncodedField.class, new MessageCodecSpec(2, CodecMode.DEFAULT)));
        Messages.finish(Messages.describe(EncodedField.class, new MessageCodecSpec(3, CodecMode.DEFAULT)));
    }
    
    @Override
    public final void encode(final Object message, final Object type) {
        // Throws for every message.
        throw Messages.unsupported(message);
    }
}
