/*
 * Provides a shared ValueEncoder instance whose class initializer registers EncodedField
 * descriptors 1, 2 and 3 in CodecMode.DEFAULT, and whose encode always throws the exception that
 * Messages.error returns for the message.
 */
package app.pigeon;

import encoding.ValueEncoder;
import app.webview.callbacks.Messages;

public final class ThreeEntryThrowingHandler implements ValueEncoder {
  public static final ThreeEntryThrowingHandler INSTANCE = new ThreeEntryThrowingHandler();
  static {
    Messages.register(Messages.describe(EncodedField.class, new MessageCodecSpec(1, CodecMode.DEFAULT)));
    Messages.register(Messages.describe(EncodedField.class, new MessageCodecSpec(2, CodecMode.DEFAULT)));
    Messages.register(Messages.describe(EncodedField.class, new MessageCodecSpec(3, CodecMode.DEFAULT)));
  }
  
  @Override
  public final void encode(Object message, Object details) {
    throw Messages.error(message);
  }
}
