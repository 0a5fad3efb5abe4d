/*
 * Keeps a single shared ValueEncoder: class initialization registers EncodedField descriptors 1, 2
 * and 3 in CodecMode.DEFAULT, and encode ends every call by throwing Messages.error(message).
 */
package app.pigeon;

import encoding.ValueEncoder;
import app.webview.callbacks.Messages;

public final class ThreeEntryThrowingHandlerB implements ValueEncoder {
  public static final ThreeEntryThrowingHandlerB INSTANCE = new ThreeEntryThrowingHandlerB();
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
