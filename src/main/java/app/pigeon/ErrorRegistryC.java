package app.pigeon;

import app.webview.callbacks.Messages;
import encoding.ValueEncoder;

public final class ErrorRegistryC implements ValueEncoder {
    /**
     * INSTANCE exists before the registrations below run, since static initializers run in textual
     * order.
     */
    public static final ErrorRegistryC INSTANCE = new ErrorRegistryC();

    static {
        // Registers EncodedField descriptors 1 through 9 in order, once per class load.
        Messages.finish(Messages.describe(EncodedField.class, new MessageCodecSpec(1, CodecMode.DEFAULT)));
        Messages.finish(Messages.describe(EncodedField.class, new MessageCodecSpec(2, CodecMode.DEFAULT)));
        Messages.finish(Messages.describe(EncodedField.class, new MessageCodecSpec(3, CodecMode.DEFAULT)));
        Messages.finish(Messages.describe(EncodedField.class, new MessageCodecSpec(4, CodecMode.DEFAULT)));
        Messages.finish(Messages.describe(EncodedField.class, new MessageCodecSpec(5, CodecMode.DEFAULT)));
        Messages.finish(Messages.describe(EncodedField.class, new MessageCodecSpec(6, CodecMode.DEFAULT)));
        Messages.finish(Messages.describe(EncodedField.class, new MessageCodecSpec(7, CodecMode.DEFAULT)));
        Messages.finish(Messages.describe(EncodedField.class, new MessageCodecSpec(8, CodecMode.DEFAULT)));
        Messages.finish(Messages.describe(EncodedField.class, new MessageCodecSpec(9, CodecMode.DEFAULT)));
    }
    
    @Override
    public final void encode(final Object message, final Object type) {
        // Throws for every message, whatever the type.
        throw Messages.unsupported(message);
    }
}
