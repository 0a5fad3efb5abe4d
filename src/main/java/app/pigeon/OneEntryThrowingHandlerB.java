/*
 * Supplies a single ValueEncoder instance: its static block registers EncodedField descriptor 1
 * with NumberEncoding.DEFAULT, and encode always throws the exception that Messages.unsupported
 * returns.
 */
package app.pigeon;

import encoding.ValueEncoder;
import app.webview.callbacks.Messages;

public final class OneEntryThrowingHandlerB implements ValueEncoder {
  public static final OneEntryThrowingHandlerB INSTANCE = new OneEntryThrowingHandlerB();
  static {
    Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(1, NumberEncoding.DEFAULT)));
  }
  
  @Override
  public final void encode(Object message, Object context) {
    throw Messages.unsupported(message);
  }
}
