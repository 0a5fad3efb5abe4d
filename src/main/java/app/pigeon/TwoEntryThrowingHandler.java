/*
 * Provides one ValueEncoder instance whose static block registers EncodedField descriptors 1 and 2
 * in CodecMode.DEFAULT. Its encode method never completes normally; it throws the exception that
 * Messages.error returns.
 */
package app.pigeon;

import encoding.ValueEncoder;
import app.webview.callbacks.Messages;

public final class TwoEntryThrowingHandler implements ValueEncoder {
  public static final TwoEntryThrowingHandler INSTANCE = new TwoEntryThrowingHandler();
  static {
    Messages.register(Messages.describe(EncodedField.class, new MessageCodecSpec(1, CodecMode.DEFAULT)));
    Messages.register(Messages.describe(EncodedField.class, new MessageCodecSpec(2, CodecMode.DEFAULT)));
  }
  
  @Override
  public final void encode(Object message, Object details) {
    throw Messages.error(message);
  }
}
