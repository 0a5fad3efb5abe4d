/*
 * Holds one ValueEncoder; its static initializer registers three EncodedField descriptors,
 * numbered 1 to 3 in NumberEncoding.DEFAULT, and encode refuses every message by throwing
 * Messages.unsupported(message).
 */
package app.pigeon;

import encoding.ValueEncoder;
import app.webview.callbacks.Messages;

public final class ThreeEntryThrowingHandlerE implements ValueEncoder {
  public static final ThreeEntryThrowingHandlerE INSTANCE = new ThreeEntryThrowingHandlerE();
  static {
    Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(1, NumberEncoding.DEFAULT)));
    Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(2, NumberEncoding.DEFAULT)));
    Messages.freeze(Messages.annotationMap(EncodedField.class, new FieldTag(3, NumberEncoding.DEFAULT)));
  }
  
  @Override
  public final void encode(Object message, Object context) {
    throw Messages.unsupported(message);
  }
}
