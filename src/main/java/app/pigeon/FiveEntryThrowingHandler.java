/*
 * Provides a shared ValueEncoder instance that registers EncodedField descriptors 1 to 5, all in
 * CodecMode.DEFAULT, when the class is initialized. It refuses every value it is asked to encode.
 */
package app.pigeon;

import encoding.ValueEncoder;
import app.webview.callbacks.Messages;

public final class FiveEntryThrowingHandler implements ValueEncoder {
  public static final FiveEntryThrowingHandler INSTANCE = new FiveEntryThrowingHandler();
  static {
    Messages.register(Messages.describe(EncodedField.class, new MessageCodecSpec(1, CodecMode.DEFAULT)));
    Messages.register(Messages.describe(EncodedField.class, new MessageCodecSpec(2, CodecMode.DEFAULT)));
    Messages.register(Messages.describe(EncodedField.class, new MessageCodecSpec(3, CodecMode.DEFAULT)));
    Messages.register(Messages.describe(EncodedField.class, new MessageCodecSpec(4, CodecMode.DEFAULT)));
    Messages.register(Messages.describe(EncodedField.class, new MessageCodecSpec(5, CodecMode.DEFAULT)));
  }
  
  @Override
  public final void encode(Object message, Object details) {
    // No encoding happens: the exception that Messages.error returns for the message is thrown.
    throw Messages.error(message);
  }
}
