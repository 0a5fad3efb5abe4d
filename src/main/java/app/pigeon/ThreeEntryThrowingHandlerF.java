/*
 * Offers a shared ValueEncoder instance that registers EncodedField descriptors 1, 2 and 3 in
 * CodecMode.DEFAULT on class initialization. Each encode call throws the exception that
 * Messages.error returns.
 */
package app.pigeon;

import encoding.ValueEncoder;
import app.webview.callbacks.Messages;

public final class ThreeEntryThrowingHandlerF implements ValueEncoder {
  public static final ThreeEntryThrowingHandlerF INSTANCE = new ThreeEntryThrowingHandlerF();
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
