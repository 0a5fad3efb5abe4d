/*
 * Exposes one ValueEncoder instance; its class initializer registers five EncodedField
 * descriptors, numbered 1 to 5 and all in CodecMode.DEFAULT, right after INSTANCE is assigned.
 */
package app.pigeon;

import encoding.ValueEncoder;
import app.webview.callbacks.Messages;

public final class FiveEntryThrowingHandlerB implements ValueEncoder {
  public static final FiveEntryThrowingHandlerB INSTANCE = new FiveEntryThrowingHandlerB();
  static {
    Messages.register(Messages.describe(EncodedField.class, new MessageCodecSpec(1, CodecMode.DEFAULT)));
    Messages.register(Messages.describe(EncodedField.class, new MessageCodecSpec(2, CodecMode.DEFAULT)));
    Messages.register(Messages.describe(EncodedField.class, new MessageCodecSpec(3, CodecMode.DEFAULT)));
    Messages.register(Messages.describe(EncodedField.class, new MessageCodecSpec(4, CodecMode.DEFAULT)));
    Messages.register(Messages.describe(EncodedField.class, new MessageCodecSpec(5, CodecMode.DEFAULT)));
  }
  
  @Override
  public final void encode(Object message, Object details) {
    // Any value handed to encode is rejected with the exception that Messages.error returns.
    throw Messages.error(message);
  }
}
