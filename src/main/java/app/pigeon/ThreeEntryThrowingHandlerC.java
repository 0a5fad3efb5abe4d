/*
 * Keeps a shared ValueEncoder. Registration of EncodedField descriptors 1 to 3 in
 * CodecMode.DEFAULT happens once, during class initialization, and encode always throws what
 * Messages.error returns.
 */
package app.pigeon;

import encoding.ValueEncoder;
import app.webview.callbacks.Messages;

public final class ThreeEntryThrowingHandlerC implements ValueEncoder {
  public static final ThreeEntryThrowingHandlerC INSTANCE = new ThreeEntryThrowingHandlerC();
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
