/*
 * Defines a shared ValueEncoder that rejects every encode call by throwing the exception
 * Messages.error returns. Its static block registers EncodedField descriptors 1 through 4, each in
 * CodecMode.DEFAULT, when the class first initializes.
 */
package app.pigeon;

import encoding.ValueEncoder;
import app.webview.callbacks.Messages;

public final class FourEntryThrowingHandlerC implements ValueEncoder {
  public static final FourEntryThrowingHandlerC INSTANCE = new FourEntryThrowingHandlerC();
  static {
    Messages.register(Messages.describe(EncodedField.class, new MessageCodecSpec(1, CodecMode.DEFAULT)));
    Messages.register(Messages.describe(EncodedField.class, new MessageCodecSpec(2, CodecMode.DEFAULT)));
    Messages.register(Messages.describe(EncodedField.class, new MessageCodecSpec(3, CodecMode.DEFAULT)));
    Messages.register(Messages.describe(EncodedField.class, new MessageCodecSpec(4, CodecMode.DEFAULT)));
  }
  
  @Override
  public final void encode(Object message, Object details) {
    throw Messages.error(message);
  }
}
