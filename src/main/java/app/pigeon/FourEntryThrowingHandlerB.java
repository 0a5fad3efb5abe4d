/*
 * Offers one shared ValueEncoder. The first use of the class, such as reading INSTANCE, runs the
 * four registrations of EncodedField descriptors 1 to 4 in CodecMode.DEFAULT exactly once.
 */
package app.pigeon;

import encoding.ValueEncoder;
import app.webview.callbacks.Messages;

public final class FourEntryThrowingHandlerB implements ValueEncoder {
  public static final FourEntryThrowingHandlerB INSTANCE = new FourEntryThrowingHandlerB();
  static {
    Messages.register(Messages.describe(EncodedField.class, new MessageCodecSpec(1, CodecMode.DEFAULT)));
    Messages.register(Messages.describe(EncodedField.class, new MessageCodecSpec(2, CodecMode.DEFAULT)));
    Messages.register(Messages.describe(EncodedField.class, new MessageCodecSpec(3, CodecMode.DEFAULT)));
    Messages.register(Messages.describe(EncodedField.class, new MessageCodecSpec(4, CodecMode.DEFAULT)));
  }
  
  @Override
  public final void encode(Object message, Object details) {
    // Every call ends by throwing the exception that Messages.error returns for the message.
    throw Messages.error(message);
  }
}
