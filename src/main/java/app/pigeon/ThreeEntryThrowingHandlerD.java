/*
 * Shares one ValueEncoder: loading the class registers EncodedField descriptors 1 to 3 with
 * CodecMode.DEFAULT, and encode throws the exception from Messages.error for every message it
 * receives.
 */
package app.pigeon;

import encoding.ValueEncoder;
import app.webview.callbacks.Messages;

public final class ThreeEntryThrowingHandlerD implements ValueEncoder {
  public static final ThreeEntryThrowingHandlerD INSTANCE = new ThreeEntryThrowingHandlerD();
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
