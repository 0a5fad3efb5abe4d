/*
 * Provides a shared ValueEncoder whose class initializer registers EncodedField descriptors 1 to 4
 * in CodecMode.DEFAULT. INSTANCE is assigned before those registrations, because static
 * initializers run in source order.
 */
package app.pigeon;

import encoding.ValueEncoder;
import app.webview.callbacks.Messages;

public final class FourEntryThrowingHandler implements ValueEncoder {
  public static final FourEntryThrowingHandler INSTANCE = new FourEntryThrowingHandler();
  static {
    Messages.register(Messages.describe(EncodedField.class, new MessageCodecSpec(1, CodecMode.DEFAULT)));
    Messages.register(Messages.describe(EncodedField.class, new MessageCodecSpec(2, CodecMode.DEFAULT)));
    Messages.register(Messages.describe(EncodedField.class, new MessageCodecSpec(3, CodecMode.DEFAULT)));
    Messages.register(Messages.describe(EncodedField.class, new MessageCodecSpec(4, CodecMode.DEFAULT)));
  }
  
  @Override
  public final void encode(Object message, Object details) {
    // Encoding is refused outright: the exception from Messages.error(message) is always thrown.
    throw Messages.error(message);
  }
}
