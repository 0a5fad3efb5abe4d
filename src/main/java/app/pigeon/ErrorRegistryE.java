package app.pigeon;

import app.webview.callbacks.Messages;
import encoding.ValueEncoder;

public final class ErrorRegistryE implements ValueEncoder {
    /**
     * Built before the static block runs.
     */
    public static final ErrorRegistryE INSTANCE = new ErrorRegistryE();

    static {
        // Registers EncodedField descriptors 1 through 3 once, at class load.
        Messages.finish(Messages.describe(EncodedField.class, new MessageCodecSpec(1, CodecMode.DEFAULT)));
        Messages.finish(Messages.describe(EncodedField.class, new MessageCodecSpec(2, CodecMode.DEFAULT)));
        Messages.finish(Messages.describe(EncodedField.class, new MessageCodecSpec(3, CodecMode.DEFAULT)));
    }
    
    @Override
    public final void encode(final Object message, final Object type) {
        // Always throws.
        throw Messages.unsupported(message);
    }
}
