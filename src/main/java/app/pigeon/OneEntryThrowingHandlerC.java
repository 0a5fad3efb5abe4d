/*
 * Shares one ValueEncoder that registers EncodedField descriptor 1 in NumberEncoding.DEFAULT when
 * the class loads and throws Messages.unsupported(message) from every encode call.
 */
package app.pigeon;

import encoding.ValueEncoder;
import app.webview.callbacks.Messages;

public final class OneEntryThrowingHandlerC implements ValueEncoder {
  public static final OneEntryThrowingHandlerC INSTANCE = new OneEntryThrowingHandlerC();
  static {
    Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(1, NumberEncoding.DEFAULT)));
  }
  
  @Override
  public final void encode(Object message, Object context) {
    throw Messages.unsupported(message);
  }
}
