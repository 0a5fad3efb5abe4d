/*
 * Holds a single ValueEncoder instance: class initialization registers EncodedField descriptor 1
 * with NumberEncoding.DEFAULT, and encode rejects every message by throwing the result of
 * Messages.unsupported.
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
  public final void encode(Object message, Object context) {
    throw Messages.unsupported(message);
  }
}
