/*
 * Holds a single ValueEncoder instance: class initialization registers EncodedField descriptor 1
 * with CodecMode.DEFAULT, and encode rejects every message by throwing the result of
 * Messages.error.
 */
package app.pigeon;

import encoding.ValueEncoder;
import app.webview.callbacks.Messages;

public final class OneEntryThrowingHandlerD implements ValueEncoder {
  public static final OneEntryThrowingHandlerD INSTANCE = new OneEntryThrowingHandlerD();
  static {
    Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(1, NumberEncoding.DEFAULT)));
  }
  
  @Override
  public final void encode(Object message, Object details) {
    throw Messages.unsupported(message);
  }
}
