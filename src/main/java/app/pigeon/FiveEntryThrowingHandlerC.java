/*
 * Provides a shared ValueEncoder instance that registers EncodedField descriptors 1 through 5 in
 * CodecMode.DEFAULT during class initialization.
 */
package app.pigeon;

import encoding.ValueEncoder;
import app.webview.callbacks.Messages;

public final class FiveEntryThrowingHandlerC implements ValueEncoder {
  public static final FiveEntryThrowingHandlerC INSTANCE = new FiveEntryThrowingHandlerC();
  static {
    Messages.register(Messages.describe(EncodedField.class, new MessageCodecSpec(1, CodecMode.DEFAULT)));
    Messages.register(Messages.describe(EncodedField.class, new MessageCodecSpec(2, CodecMode.DEFAULT)));
    Messages.register(Messages.describe(EncodedField.class, new MessageCodecSpec(3, CodecMode.DEFAULT)));
    Messages.register(Messages.describe(EncodedField.class, new MessageCodecSpec(4, CodecMode.DEFAULT)));
    Messages.register(Messages.describe(EncodedField.class, new MessageCodecSpec(5, CodecMode.DEFAULT)));
  }
  
  @Override
  public final void encode(Object message, Object details) {
    // Encode always throws: the exception that Messages.error returns for the message is thrown
    // without encoding anything.
    throw Messages.error(message);
  }
}
